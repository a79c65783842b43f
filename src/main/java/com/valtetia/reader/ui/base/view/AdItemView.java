package com.valtetia.reader.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mobads.AdView;
import com.valtetia.reader.R;
import com.valtetia.reader.log.DebugLog;
import com.valtetia.reader.pref.ReaderPref_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * Ad Item View 广告展示
 */
@EViewGroup(R.layout.xs_ad_item_view)
public class AdItemView extends LinearLayout {
    private static final String TAG = "AdItemView";
    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms, which is 12 hours per position.
     */
    private static final long AD_INTERVAL_MS = 12 * 60 * 60 * 1000;

    @ViewById
    LinearLayout container;

    @Pref
    ReaderPref_ prefs;

    @ViewById
    AdView adView;

    private String adPosition = null;

    public AdItemView(Context context) {
        super(context);
    }

    public AdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the container unless this position was closed within the last 12 hours. A stored time
     * of 0 or less never holds the ad back, and unknown positions always show. A null adPos throws
     * here and is caught, which leaves the visibility as it was.
     */
    public void showAd(String adPos) {
        try {
            adPosition = adPos;
            if (adPosition.equals("webbottom") == true) {
                long lastAdWebTime = prefs.getAdWebPosLastTime().get();
                if (lastAdWebTime > 0 && System.currentTimeMillis() - lastAdWebTime < AD_INTERVAL_MS) {
                    return;
                }
            } else if (adPosition.equals("searchbanner") == true) {
                long lastAdSearchTime = prefs.getAdSearchPosLastTime().get();
                if (lastAdSearchTime > 0 && System.currentTimeMillis() - lastAdSearchTime < AD_INTERVAL_MS) {
                    return;
                }
            } else if (adPosition.equals("localtop") == true) {
                long lastAdLocalTime = prefs.getAdLocalBookPosLastTime().get();
                if (lastAdLocalTime > 0 && System.currentTimeMillis() - lastAdLocalTime < AD_INTERVAL_MS) {
                    return;
                }
            } else if (adPosition.equals("readingbottom") == true) {
                long lastAdReadingTime = prefs.getAdReadingBottoomLastTime().get();
                if (lastAdReadingTime > 0 && System.currentTimeMillis() - lastAdReadingTime < AD_INTERVAL_MS) {
                    return;
                }
            }
            container.setVisibility(View.VISIBLE);
            DebugLog.d(TAG, "showAds");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on close, not on show, so the 12-hour wait counts from when the user dismisses the ad.
     * Positions other than the four listed leave prefs unchanged.
     */
    void recordShown() {
        if (adPosition.equals("webbottom") == true) {
            prefs.getAdWebPosLastTime().put(System.currentTimeMillis());
        } else if (adPosition.equals("searchbanner") == true) {
            prefs.getAdSearchPosLastTime().put(System.currentTimeMillis());
        } else if (adPosition.equals("localtop") == true) {
            prefs.getAdLocalBookPosLastTime().put(System.currentTimeMillis());
        } else if (adPosition.equals("readingbottom") == true) {
            prefs.getAdReadingBottoomLastTime().put(System.currentTimeMillis());
        }

    }

    @Click
    void onCloseClick() {
        container.setVisibility(View.GONE);
        recordShown();
    }

}
