/*
 * Chapter navigation panel for the reader. It shows the current chapter on a seek bar and as
 * "current/last" text, and sends chapter requests over the event bus. setActivity must come before
 * updateProgress or any bar change, since both read the activity's book. Previous and next taps
 * post their events at once, but the bar posts a ChapterChangeEvent only when the finger lifts.
 */
package com.valtetia.reader.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valtetia.reader.R;
import com.valtetia.reader.otto.BusProvider;
import com.valtetia.reader.otto.event.ChapterChangeEvent;
import com.valtetia.reader.otto.event.NextChapterEvent;
import com.valtetia.reader.otto.event.PreChapterEvent;
import com.valtetia.reader.ui.reader.BookReaderActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SeekBarProgressChange;
import org.androidannotations.annotations.SeekBarTouchStop;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.xs_reading_fast_item_view)
public class FastItemView extends LinearLayout {

    private BookReaderActivity activity;

    @ViewById
    SeekBar seekBar;

    @ViewById
    TextView progressText;

    private int progress;

    public FastItemView(Context context) {
        super(context);
    }

    public FastItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setActivity(BookReaderActivity readerActivity) {
        this.activity = readerActivity;
    }

    public void updateProgress() {
        // Nothing is shown until currentSort is positive. With currentSort 5 and a last sort of
        // 120, the bar's max becomes 120 and the text reads 5/120.
        if (activity.currentSort > 0) {
            this.seekBar.setMax(activity.book.getLast_sort());
            this.seekBar.setProgress(activity.currentSort);
            progressText.setText(activity.currentSort + "/" + activity.book.getLast_sort());
        }
    }

    @Click
    void onPreChapterClick() {
        BusProvider.getInstance().getBus().post(new PreChapterEvent());
    }

    @Click
    void onNextChapterClick() {
        BusProvider.getInstance().getBus().post(new NextChapterEvent());
    }

    @SeekBarProgressChange(R.id.sbFast)
    void onSeekProgressChanged(SeekBar seekBar, int progress) {
        // Zero is ignored, so the field keeps the last nonzero position, including one set by
        // updateProgress.
        if (progress > 0) {
            this.progress = progress;
            progressText.setText(progress + "/" + activity.book.getLast_sort());
        }
    }

    @SeekBarTouchStop(R.id.sbFast)
    void onSeekStop() {
        // Posts whatever position was last stored, so a drag that ends at 0 sends the previous
        // value.
        BusProvider.getInstance().getBus().post(new ChapterChangeEvent(progress));
    }

}
