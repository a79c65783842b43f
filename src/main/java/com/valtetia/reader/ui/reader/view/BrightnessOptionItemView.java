/*
 * Lets the reader choose between the system screen brightness and a custom level set on a seek
 * bar, and keeps that choice in ReaderPref_. setup must be called with the helper and the activity
 * before any tap or bar change, because every path ends in systemHelper.setScreenBrightness. The
 * isSystemBright preference decides which mode setup restores, and tapping the option switches
 * between the two modes.
 */
package com.valtetia.reader.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.valtetia.reader.R;
import com.valtetia.reader.base.SystemHelper;
import com.valtetia.reader.pref.ReaderPref_;
import com.valtetia.reader.ui.reader.BookReaderActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SeekBarProgressChange;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.xs_reading_brightness_option_item_view)
public class BrightnessOptionItemView extends LinearLayout {

    BookReaderActivity activity;

    @ViewById
    ImageView systemIcon;

    @ViewById
    SeekBar brightnessSeekBar;

    @Pref
    ReaderPref_ pref;

    SystemHelper systemHelper;

    public BrightnessOptionItemView(Context context) {
        super(context);
    }

    public BrightnessOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightnessOptionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setup(SystemHelper systemHelper, BookReaderActivity activity) {
        this.systemHelper = systemHelper;
        this.activity = activity;

        if (pref.isSystemBright().get()) {
            enableSystemBrightness();
        } else {
            enableCustomBrightness();
        }
    }

    void enableSystemBrightness() {
        pref.isSystemBright().put(true);
        systemIcon.setVisibility(View.VISIBLE);
        // System mode passes -1 instead of a stored level, and the seek bar stays where it was.
        systemHelper.setScreenBrightness(-1, activity);
    }

    void enableCustomBrightness() {
        pref.isSystemBright().put(false);
        systemIcon.setVisibility(View.INVISIBLE);
        int progress = pref.getReaderBright().get();
        // A stored level of 10 or less is kept but not applied, so neither the bar nor the screen
        // changes.
        if (progress > 10) {
            brightnessSeekBar.setProgress(progress);
            systemHelper.setScreenBrightness(progress, activity);
        }
    }

    @SeekBarProgressChange(R.id.sbBright)
    void onBrightnessProgressChanged(SeekBar seekBar, int progress) {
        // Progress 0 is ignored. Values from 1 to 10 are saved and switch the mode to custom, but
        // enableCustomBrightness then skips them. For example, dragging to 8 hides the system icon
        // while the screen keeps its old brightness.
        if (progress > 0) {
            pref.isSystemBright().put(false);
            pref.getReaderBright().put(progress);
            enableCustomBrightness();
        }
    }

    @Click
    void onOptionClick() {
        if (pref.isSystemBright().get()) {
            enableCustomBrightness();
        } else {
            enableSystemBrightness();
        }
    }

}
