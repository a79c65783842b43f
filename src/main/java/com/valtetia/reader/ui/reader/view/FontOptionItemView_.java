/*
 * Creates the preference accessor, inflates the font option layout once and binds it to
 * FontOptionItemView. The constructors register the view with a notifier, and onFinishInflate
 * inflates and then triggers onViewChanged. The build methods call onFinishInflate so views
 * created in code are bound at once. onViewChanged fills in the two zoom icons and sends taps on
 * the two zoom rows to the matching click handlers.
 */
package com.valtetia.reader.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.valtetia.reader.R;
import com.valtetia.reader.pref.ReaderPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FontOptionItemView_ extends FontOptionItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a repeated onFinishInflate call from inflating the layout a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FontOptionItemView_(Context context) {
        super(context);
        init_();
    }

    public FontOptionItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FontOptionItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static FontOptionItemView build(Context context) {
        FontOptionItemView_ instance = new FontOptionItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before the notify call, since the ids looked up in onViewChanged
            // exist only afterwards.
            inflate(getContext(), R.layout.xs_reader_font_option_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is installed only while registering, and the earlier one is
        // restored afterwards, so the registration binds to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The preference accessor is created here, before inflation, so pref is ready when setup
        // calls updateZoomIcons.
        pref = new ReaderPref_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FontOptionItemView build(Context context, AttributeSet attrs) {
        FontOptionItemView_ instance = new FontOptionItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FontOptionItemView build(Context context, AttributeSet attrs, int defStyle) {
        FontOptionItemView_ instance = new FontOptionItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        zoomInIcon = ((ImageView) hasViews.findViewById(R.id.ivFontZoomIn));
        zoomOutIcon = ((ImageView) hasViews.findViewById(R.id.ivFontZoomOut));
        View view_llFontZoomOut = hasViews.findViewById(R.id.llFontZoomOut);
        // Clicks are wired only when the row exists in the layout; a missing row is skipped.
        if (view_llFontZoomOut!= null) {
            view_llFontZoomOut.setOnClickListener(
                new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onZoomOutClick();
                    }

                }
            );
        }
        View view_llFontZoomIn = hasViews.findViewById(R.id.llFontZoomIn);
        if (view_llFontZoomIn!= null) {
            view_llFontZoomIn.setOnClickListener(
                new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onZoomInClick();
                    }

                }
            );
        }
    }

}
