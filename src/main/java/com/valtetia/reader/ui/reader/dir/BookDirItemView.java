/*
 * Shows one chapter row, colouring its title by whether the chapter matches the activity's current
 * sort, and on click opens the reader at that chapter.
 */
package com.valtetia.reader.ui.reader.dir;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtetia.reader.R;
import com.valtetia.reader.database.BookDirTable;
import com.valtetia.reader.ui.reader.BookReaderActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.xs_book_dir_listview_item)
public class BookDirItemView extends LinearLayout {

    /**
     * Kept by bind so that openChapter knows which chapter the row shows.
     */
    BookDirTable dirTable ;

    public BookDirActivity activity ;

    public ImageLoader imageLoader;
    /**
     * Filled by onViewChanged in BookDirItemView_ from the inflated layout.
     */
    @ViewById
    LinearLayout contentLayout;
    @ViewById
    TextView titleView ;
    @ViewById
    TextView sortView ;
    @ViewById
    ImageView picView;

    public BookDirItemView(Context context) {
        super(context);
    }

    public BookDirItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void bind(BookDirTable dt) {
        dirTable = dt ;
        titleView.setText(dirTable.getChapter_name());
        // Highlight the chapter the reader is currently on
        if (dt.getSort() == activity.sort) {
            titleView.setTextColor(activity.getResources().getColor(R.color.cr_base_green));
        } else {
            titleView.setTextColor(activity.getResources().getColor(R.color.xs_dir_title));
        }
    }

    @Click
    void openChapter() {
        // Opens the reader on the activity's book at this row's sort, page 1, with a from value of
        // 8. It then finishes the directory activity, so that activity does not stay behind the
        // reader.
        BookReaderActivity_.intent(activity)
                .books(activity.book)
                .sort(dirTable.getSort())
                .page(1)
                .from(8)
                .start();
        activity.finish();
    }
}
