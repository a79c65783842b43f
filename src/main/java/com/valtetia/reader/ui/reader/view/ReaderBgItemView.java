/*
 * Shows a horizontal strip of seven theme swatches, stores the chosen theme id in the reader
 * preferences and applies that theme to a PageView. AndroidAnnotations inflates the layout,
 * injects readerPref and the swatch views and wires the click handlers. setPageView must be called
 * after that setup, because it reads the stored id, applies it to the page and marks the matching
 * swatch. Each click writes its own id, from 0 to 6, before the same update runs, so the page is
 * always drawn from the value just stored.
 */
package com.valtetia.reader.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.valtetia.reader.R;
import com.valtetia.reader.log.DebugLog;
import com.valtetia.reader.pref.ReaderPref_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.xs_reader_bg_item_view)
public class ReaderBgItemView extends HorizontalScrollView {
    private static final String TAG = "ReaderBgItemView";

    /**
     * Holds the selected theme id; the value read from it goes straight to PageView.setTheme.
     */
    @Pref
    ReaderPref_ readerPref;

    /**
     * Set only through setPageView; updateThemeHighlight needs it to be non-null.
     */
    PageView pageView;

    /**
     * Each swatch's number matches the theme id it stands for, from 0 to 6.
     */
    @ViewById
    RelativeLayout themeItem0;

    @ViewById
    RelativeLayout themeItem1;

    @ViewById
    RelativeLayout themeItem2;

    @ViewById
    RelativeLayout themeItem3;

    @ViewById
    RelativeLayout themeItem4;

    @ViewById
    RelativeLayout themeItem5;

    @ViewById
    RelativeLayout themeItem6;

    public ReaderBgItemView(Context context) {
        super(context);
    }

    public ReaderBgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ReaderBgItemView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Exceptions from the first update, such as a missing preference or swatch, are printed and
     * logged rather than thrown, and the page view is stored either way.
     */
    public void setPageView(PageView pageView) {
        try {
            this.pageView = pageView;
            updateThemeHighlight();
        }catch(Exception e) {
            e.printStackTrace();
            DebugLog.d(TAG, "exception " + e.getMessage());
        }
    }

    /**
     * Applies the stored theme, then saveProgressAndRefresh passes the page number to the helper
     * and redraws the current offscreen page in the new colors. Exactly one swatch gets the
     * highlight drawable and the other six turn transparent. An id outside 0 to 6, such as the
     * night theme's 11, still changes the page but leaves every swatch as it was. This method
     * catches nothing, so exceptions reach the click handlers.
     */
    public void updateThemeHighlight() {
        final int themeId = readerPref.getReaderBgColor().get();
        pageView.setTheme(themeId);
        pageView.saveProgressAndRefresh();
        switch (themeId) {
            case 0:
                themeItem0.setBackgroundResource(R.drawable.xs_reading_view__theme_highlight);
                themeItem1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 1:
                themeItem1.setBackgroundResource(R.drawable.xs_reading_view__theme_highlight);
                themeItem0.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 2:
                themeItem2.setBackgroundResource(R.drawable.xs_reading_view__theme_highlight);
                themeItem0.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 3:
                themeItem3.setBackgroundResource(R.drawable.xs_reading_view__theme_highlight);
                themeItem0.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 4:
                themeItem4.setBackgroundResource(R.drawable.xs_reading_view__theme_highlight);
                themeItem0.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 5:
                themeItem5.setBackgroundResource(R.drawable.xs_reading_view__theme_highlight);
                themeItem0.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 6:
                themeItem6.setBackgroundResource(R.drawable.xs_reading_view__theme_highlight);
                themeItem0.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                themeItem5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;

        }
    }

    /**
     * Each handler stores its id first, because updateThemeHighlight reads the theme back from the
     * preference instead of taking a parameter.
     */
    @Click
    void onTheme0Click() {
        readerPref.getReaderBgColor().put(0);
        updateThemeHighlight();
    }
    @Click
    void onTheme1Click() {
        readerPref.getReaderBgColor().put(1);
        updateThemeHighlight();
    }
    @Click
    void onTheme2Click() {
        readerPref.getReaderBgColor().put(2);
        updateThemeHighlight();
    }
    @Click
    void onTheme3Click() {
        readerPref.getReaderBgColor().put(3);
        updateThemeHighlight();
    }
    @Click
    void onTheme4Click() {
        readerPref.getReaderBgColor().put(4);
        updateThemeHighlight();
    }
    @Click
    void onTheme5Click() {
        readerPref.getReaderBgColor().put(5);
        updateThemeHighlight();
    }
    @Click
    void onTheme6Click() {
        readerPref.getReaderBgColor().put(6);
        updateThemeHighlight();
    }



}
