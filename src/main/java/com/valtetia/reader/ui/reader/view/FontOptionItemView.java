/*
 * Font size control for the reader. The zoom buttons raise or lower the text size by one step
 * between 12 and 30, store it in ReaderPref_, pass it to the page helper and ask the activity to
 * reflow its pages. The preference holds the current size: updateZoomIcons reads it, pushes it
 * into pageHelper and greys out the button that has reached a limit. setup must run before any
 * click, since both handlers use pageHelper and activity.
 */
package com.valtetia.reader.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtetia.reader.R;
import com.valtetia.reader.base.BookPageHelper;
import com.valtetia.reader.pref.ReaderPref_;
import com.valtetia.reader.ui.reader.BookReaderActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.xs_reader_font_option_item_view)
public class FontOptionItemView extends LinearLayout {

    private static final int MAX_FONT_SIZE = 30;
    private static final int MIN_FONT_SIZE = 12;
    private BookReaderActivity activity;

    @Pref
    ReaderPref_ pref;

    @ViewById
    ImageView zoomInIcon;
    @ViewById
    ImageView zoomOutIcon;
    private BookPageHelper pageHelper;

    public FontOptionItemView(Context context) {
        super(context);
    }

    public FontOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontOptionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setup(BookReaderActivity activity, BookPageHelper pageHelper) {
        this.activity = activity;
        this.pageHelper = pageHelper;
        updateZoomIcons();
    }

    void updateZoomIcons() {
        int fontSize = pref.getReaderTextSize().get();
        pageHelper.setFontSize(fontSize);
        // At a limit only that side's icon changes. For example, at 30 zoom-in shows as disabled
        // and the zoom-out icon stays as it was.
        if (fontSize >= MAX_FONT_SIZE) {
            zoomInIcon.setImageResource(R.drawable.xs_reading_view__zoom_in_disable);
        } else if (fontSize <= MIN_FONT_SIZE) {
            zoomOutIcon.setImageResource(R.drawable.xs_reading_view_zoom_out_disable);
        } else {
            zoomInIcon.setImageResource(R.drawable.xs_reading_font_option_zoom_in_selector);
            zoomOutIcon.setImageResource(R.drawable.xs_reading_font_option_zoom_out_selector);
        }
    }

    @Click
    void onZoomInClick() {
        // At the limit a click only refreshes the icons and skips the reflow.
        if (pageHelper.getFontSize() >= MAX_FONT_SIZE) {
            updateZoomIcons();
        } else {
            int fontSize = pageHelper.getFontSize() + 1;
            // The size is saved before updateZoomIcons because that method reads it back from the
            // preference. For example, 29 becomes 30 and zoom-in turns disabled before the reflow.
            pref.getReaderTextSize().put(fontSize);
            updateZoomIcons();
            activity.reflowPages();
        }
    }

    @Click
    void onZoomOutClick() {
        if (pageHelper.getFontSize() <= MIN_FONT_SIZE) {
            updateZoomIcons();
        } else {
            int fontSize = pageHelper.getFontSize() - 1;
            pref.getReaderTextSize().put(fontSize);
            updateZoomIcons();
            activity.reflowPages();
        }
    }

}
