/*
 * Inflates the chapter navigation layout, binds its text and seek bar fields, and wires the
 * controls to FastItemView's handlers. The constructors register the view with a notifier, and
 * onFinishInflate inflates once and then triggers onViewChanged. The build methods call
 * onFinishInflate themselves, so views created in code are bound at once. Taps on the previous and
 * next labels call the matching click methods, bar progress goes to onSeekProgressChanged, and the
 * end of a touch goes to onSeekStop.
 */
package com.valtetia.reader.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valtetia.reader.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FastItemView_ extends FastItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so later calls skip inflation and only reach the parent
     * method.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FastItemView_(Context context) {
        super(context);
        init_();
    }

    public FastItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FastItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static FastItemView build(Context context) {
        FastItemView_ instance = new FastItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout must be inflated before notifying, because onViewChanged finds the
            // children by id.
            inflate(getContext(), R.layout.xs_reading_fast_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier just for registration and then restores the previous one,
        // so the listener is tied to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FastItemView build(Context context, AttributeSet attrs) {
        FastItemView_ instance = new FastItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FastItemView build(Context context, AttributeSet attrs, int defStyle) {
        FastItemView_ instance = new FastItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressText = ((TextView) hasViews.findViewById(R.id.tvChapterProgress));
        seekBar = ((SeekBar) hasViews.findViewById(R.id.sbFast));
        View view_tvPreChapter = hasViews.findViewById(R.id.tvPreChapter);
        // Each listener is attached only when its view is found in the layout.
        if (view_tvPreChapter!= null) {
            view_tvPreChapter.setOnClickListener(
                new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onPreChapterClick();
                    }

                }
            );
        }
        View view_tvNextChapter = hasViews.findViewById(R.id.tvNextChapter);
        if (view_tvNextChapter!= null) {
            view_tvNextChapter.setOnClickListener(
                new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onNextChapterClick();
                    }

                }
            );
        }
        SeekBar view_sbFast = ((SeekBar) hasViews.findViewById(R.id.sbFast));
        if (view_sbFast!= null) {
            view_sbFast.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {


                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        // The fromUser flag is dropped, so progress set by updateProgress also
                        // passes through onSeekProgressChanged and updates the stored position.
                        onSeekProgressChanged(seekBar, i);
                    }

                    // The start of a drag needs no action; only its end sends a chapter change.
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        onSeekStop();
                    }

                }
            );
        }
    }

}
