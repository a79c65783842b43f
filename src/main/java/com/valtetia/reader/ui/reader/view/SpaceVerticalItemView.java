/*
 * Reader settings row that lets the user pick one of three line-spacing values, toggle the screen
 * orientation, or open the reading options screen. The chosen spacing is stored in ReaderPref_,
 * passed to BookPageHelper, and shown by drawing the matching icon as pressed. Each spacing click
 * writes the preference, calls refresh, then asks BookReaderActivity to reflow its pages. bind
 * must run before refresh or any click handler, because they use the activity and page helper it
 * stores. The pref and view fields are filled in by the SpaceVerticalItemView_ subclass.
 */
package com.valtetia.reader.ui.reader.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetia.reader.R;
import com.valtetia.reader.base.BookPageHelper;
import com.valtetia.reader.pref.ReaderPref_;
import com.valtetia.reader.ui.reader.BookReaderActivity;
import com.valtetia.reader.ui.reader.option.ReadOptionActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.xs_reading_space_vertical_item_view)
public class SpaceVerticalItemView extends LinearLayout {

    /**
     * These values are written to the preference and passed to setLineSpacing, and refresh also
     * uses them as switch labels. A stored value must equal one of them for any icon to show as
     * pressed.
     */
    private final static int TIGHT_SPACING  = 8;
    private final static int NORMAL_SPACING = 12;
    private final static int LOOSE_SPACING  = 18;

    @Pref
    ReaderPref_         pref;

    @ViewById
    ImageView           tightImage;

    @ViewById
    ImageView           normalImage;

    @ViewById
    ImageView           looseImage;

    @ViewById
    TextView           orientationText;

    /**
     * Both collaborators are set only by bind and stay null until it is called.
     */
    private BookPageHelper    pageHelper;
    private BookReaderActivity    readerActivity;

    public SpaceVerticalItemView(Context context) {
        super(context);
    }

    public SpaceVerticalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpaceVerticalItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stores the collaborators, then calls refresh so the icons, the line spacing and the
     * orientation label match the current preferences.
     */
    public void bind(BookReaderActivity readerActivity, BookPageHelper pageHelper) {
        this.readerActivity = readerActivity;
        this.pageHelper = pageHelper;
        refresh();
    }

    void refresh() {
        // A stored value of zero or less is not passed to pageHelper, so the helper keeps its
        // current spacing. For example, a stored 12 sets the spacing to 12 and marks the normal
        // icon as pressed.
        int spaceVertical = pref.getSpaceVertical().get();
        if (spaceVertical > 0) {
            this.pageHelper.setLineSpacing(spaceVertical);
        }        
        // A stored value other than 8, 12 or 18 matches no case and leaves all three icons as they
        // were.
        switch (spaceVertical) {
            case TIGHT_SPACING:
                tightImage.setImageResource(R.drawable.xs_reading_view__typesetting_tight_pressed);
                normalImage.setImageResource(R.drawable.xs_reading_view__typesetting_normal);
                looseImage.setImageResource(R.drawable.xs_reading_view__typesetting_loose_normal);
                break;
            case NORMAL_SPACING:
                tightImage.setImageResource(R.drawable.xs_reading_view__typesetting_tight_normal);
                normalImage.setImageResource(R.drawable.xs_reading_view__typesetting_pressed);
                looseImage.setImageResource(R.drawable.xs_reading_view__typesetting_loose_normal);
                break;
            case LOOSE_SPACING:
                tightImage.setImageResource(R.drawable.xs_reading_view__typesetting_tight_normal);
                normalImage.setImageResource(R.drawable.xs_reading_view__typesetting_normal);
                looseImage.setImageResource(R.drawable.xs_reading_view__typesetting_loose_pressed);
                break;
        }
        
        //页面方向
    	if(this.readerActivity.getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
    		this.orientationText.setText(getResources().getString(R.string.xs_read_portrait));
    	}else{
    		this.orientationText.setText(getResources().getString(R.string.xs_read_landscape));
    	}
        
    }


    @Click
    void onTightClick() {
        // The preference is written first so that refresh reads the new value and passes it to
        // pageHelper before reflowPages lays the text out again.
        pref.getSpaceVertical().put(TIGHT_SPACING);
        refresh();
        readerActivity.reflowPages();
    }

    @Click
    void onNormalClick() {
        pref.getSpaceVertical().put(NORMAL_SPACING);
        refresh();
        readerActivity.reflowPages();
    }

    @Click
    void onLooseClick() {
        pref.getSpaceVertical().put(LOOSE_SPACING);
        refresh();
        readerActivity.reflowPages();
    }
    
    @Click
    void toggleOrientation() {
        // Any requested orientation other than landscape, including unspecified, counts as
        // portrait here and switches to landscape. The new value is saved in pageOrientation
        // before it is applied to the activity.
        if(this.readerActivity.getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            pref.getPageOrientation().put(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.readerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	}else{
            pref.getPageOrientation().put(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            this.readerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	}
    }
    
    @Click
    void openReadOptions() {
    	// Passes the book's gid, converted to a string, as the bookId extra; readerActivity.book
    	// must be non-null when this row is tapped.
    	ReadOptionActivity_.intentFor(readerActivity).bookId(String.valueOf(readerActivity.book.getGid())).start();
    }

}
