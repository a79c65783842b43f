/*
 * Makes BrightnessOptionItemView usable. Each constructor creates the preference accessor and
 * registers the view for binding. onFinishInflate inflates the layout once and then hands it to
 * onViewChanged, which fills in the icon and seek bar fields. It also sends taps on the option row
 * to onOptionClick and every progress change to onBrightnessProgressChanged. The build methods
 * call onFinishInflate themselves, so a view made in code is bound before setup is called on it.
 */
package com.valtetia.reader.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.valtetia.reader.R;
import com.valtetia.reader.pref.ReaderPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrightnessOptionItemView_ extends BrightnessOptionItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second onFinishInflate call from adding the layout's children again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BrightnessOptionItemView_(Context context) {
        super(context);
        init_();
    }

    public BrightnessOptionItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BrightnessOptionItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static BrightnessOptionItemView build(Context context) {
        BrightnessOptionItemView_ instance = new BrightnessOptionItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout must be inflated before the notify call, because onViewChanged looks up
            // the child views by id.
            inflate(getContext(), R.layout.xs_reading_brightness_option_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped for this view's own only while registering and is then
        // restored. This ties the registration to this instance and not to another view's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        pref = new ReaderPref_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static BrightnessOptionItemView build(Context context, AttributeSet attrs) {
        BrightnessOptionItemView_ instance = new BrightnessOptionItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BrightnessOptionItemView build(Context context, AttributeSet attrs, int defStyle) {
        BrightnessOptionItemView_ instance = new BrightnessOptionItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        systemIcon = ((ImageView) hasViews.findViewById(R.id.ivBrightSystem));
        brightnessSeekBar = ((SeekBar) hasViews.findViewById(R.id.sbBright));
        View view_llBrightSystem = hasViews.findViewById(R.id.llBrightSystem);
        // Listeners are attached only when their ids are found in the inflated layout; missing
        // views are skipped.
        if (view_llBrightSystem!= null) {
            view_llBrightSystem.setOnClickListener(
                new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onOptionClick();
                    }

                }
            );
        }
        SeekBar view_sbBright = ((SeekBar) hasViews.findViewById(R.id.sbBright));
        if (view_sbBright!= null) {
            view_sbBright.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {


                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        // The fromUser flag is not passed on, so setProgress calls made from code,
                        // such as the one in enableCustomBrightness, also reach the handler.
                        onBrightnessProgressChanged(seekBar, i);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                }
            );
        }
    }

}
