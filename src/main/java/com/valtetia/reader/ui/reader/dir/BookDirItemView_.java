/*
 * Inflates the chapter row layout into the view, binds the children found by id to the superclass
 * fields, and wires a click on the content area to openChapter. The constructors register the view
 * with its own notifier, and inflation in onFinishInflate then fires it, which runs onViewChanged.
 * The create factories build the view in code and call onFinishInflate themselves, since no layout
 * inflater does it for them.
 */
package com.valtetia.reader.ui.reader.dir;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetia.reader.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookDirItemView_
    extends BookDirItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is added at most once, however many times onFinishInflate runs.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BookDirItemView_(Context context) {
        super(context);
        init_();
    }

    public BookDirItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BookDirItemView create(Context context) {
        BookDirItemView_ view = new BookDirItemView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.xs_book_dir_listview_item, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier only for the registration and restores the previous one at
        // once, so the listener lands on this view's notifier and the current notifier is left as
        // it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static BookDirItemView create(Context context, AttributeSet attrs) {
        BookDirItemView_ view = new BookDirItemView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        contentLayout = ((LinearLayout) hasViews.findViewById(R.id.llContent));
        titleView = ((TextView) hasViews.findViewById(R.id.tvTitle));
        sortView = ((TextView) hasViews.findViewById(R.id.tvSort));
        picView = ((ImageView) hasViews.findViewById(R.id.ivPic));
        // The click listener is only set when the layout has the content area.
        if (contentLayout!= null) {
            contentLayout.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    openChapter();
                }

            });
        }
    }

}
