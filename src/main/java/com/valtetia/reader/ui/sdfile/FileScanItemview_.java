/*
 * Inflates the item layout into FileScanItemview and binds its views. Every constructor calls
 * init_, which registers this view on its own notifier. onFinishInflate inflates the layout once
 * and fires that notifier, so onViewChanged assigns countView, nameView and iconView and attaches
 * the row click. The build factories construct the view in code and call onFinishInflate
 * themselves, since no XML inflation would trigger it.
 */
package com.valtetia.reader.ui.sdfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetia.reader.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FileScanItemview_ extends FileScanItemview
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, since onFinishInflate can be reached both from build and
     * from the framework when the view comes from XML.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public FileScanItemview_(Context context) {
        super(context);
        init_();
    }

    public FileScanItemview_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FileScanItemview_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        // The static notifier is swapped in only around the registration, so this view's listener
        // lands on viewChangedNotifier_, and the prior notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FileScanItemview build(Context context, AttributeSet attrs) {
        FileScanItemview_ instance = new FileScanItemview_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FileScanItemview build(Context context, AttributeSet attrs, int defStyle) {
        FileScanItemview_ instance = new FileScanItemview_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static FileScanItemview build(Context context) {
        FileScanItemview_ instance = new FileScanItemview_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.xs_file_scan_listview_item, this);
            viewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call runs on every invocation, after the children exist.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        countView = ((TextView) hasViews.findViewById(R.id.tvFileCount));
        nameView = ((TextView) hasViews.findViewById(R.id.tvName));
        iconView = ((ImageView) hasViews.findViewById(R.id.ivFileIcon));
        // Clicks are taken from the llContent child; if the layout has no such id, no click
        // listener is attached.
        View view_llContent = hasViews.findViewById(R.id.llContent);
        if (view_llContent != null) {
            view_llContent.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onItemClick();
                }
            });
        }
    }

}
