/*
 * Subclass that inflates the site row layout into itself, binds its child views by id and routes
 * clicks on the content area to openSite. The constructors only register this view as listener on
 * its own notifier. Inflation and binding happen in onFinishInflate, which buildView calls
 * directly for rows created in code.
 */
package com.valtetia.reader.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetia.reader.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SiteItemView_ extends SiteItemView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards against inflating the layout twice when onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    public SiteItemView_(Context context) {
        super(context);
        init_();
    }

    public SiteItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SiteItemView buildView(Context context) {
        SiteItemView_ instance = new SiteItemView_(context);
        // Needed because a view built in code never gets onFinishInflate from the framework;
        // without this call the child views would stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(this.getContext(), R.layout.xs_site_list_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily installs this view's notifier so the registration attaches to it, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static SiteItemView buildView(Context context, AttributeSet attrs) {
        SiteItemView_ instance = new SiteItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        descriptionView = ((TextView) hasViews.findViewById(R.id.tvDescription));
        iconView = ((ImageView) hasViews.findViewById(R.id.ivIcon));
        nameView = ((TextView) hasViews.findViewById(R.id.tvName));
        {
            // The listener is set only if the layout has llContent; without it the row never
            // reaches openSite.
            View view = hasViews.findViewById(R.id.llContent);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SiteItemView_.this.openSite();
                    }
                });
            }
        }
    }

}
