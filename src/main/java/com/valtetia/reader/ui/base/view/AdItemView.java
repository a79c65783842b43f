/*
 * Shows an ad container unless the user closed the ad at the same position within the last 12
 * hours. showAd stores the position and compares the current time with a close time kept in
 * preferences for that position. onCloseClick hides the container and writes the current time
 * under the same position. The stored position links the two calls, so showAd must run before any
 * close click. A position matching none of the four known constants skips the time check and is
 * always shown.
 */
package com.valtetia.reader.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mobads.AdView;
import com.valtetia.reader.R;
import com.valtetia.reader.log.DebugLog;
import com.valtetia.reader.pref.ReaderPref_;
import com.valtetia.reader.request.AdsHttpRequest;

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
     * 12 * 60 * 60 * 1000 = 43,200,000 ms, which is 12 hours.
     */
    private static final long AD_INTERVAL_MS = 12 * 60 * 60 * 1000;

    @ViewById
    LinearLayout container;

    @Pref
    ReaderPref_ prefs;

    @ViewById
    AdView adView;

    /**
     * Null until showAd sets it; recordClosed reads it, so it depends on showAd having run first.
     */
    private String adPosition = null;

    public AdItemView(Context context) {
        super(context);
    }

    public AdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showAd(String adPos) {
        try {
            adPosition = adPos;
            // A null argument makes equals throw; the catch below swallows it and leaves the
            // container as it was.
            if (adPosition.equals(AdsHttpRequest.WEB_BOTTOM)) {
                long lastAdWebTime = prefs.getAdWebPosLastTime().get();
                // A stored time of 0 means never closed. Example: closed at T and shown at T + 6 h
                // gives 21,600,000 < 43,200,000, so the method returns and the ad stays hidden.
                if (lastAdWebTime > 0 && System.currentTimeMillis() - lastAdWebTime < AD_INTERVAL_MS) {
                    return;
                }
            } else if (adPosition.equals(AdsHttpRequest.SEARCH_BANNER)) {
                long lastAdSearchTime = prefs.getAdSearchPosLastTime().get();
                if (lastAdSearchTime > 0 && System.currentTimeMillis() - lastAdSearchTime < AD_INTERVAL_MS) {
                    return;
                }
            } else if (adPosition.equals(AdsHttpRequest.LOCAL_TOP)) {
                long lastAdLocalTime = prefs.getAdLocalBookPosLastTime().get();
                if (lastAdLocalTime > 0 && System.currentTimeMillis() - lastAdLocalTime < AD_INTERVAL_MS) {
                    return;
                }
            } else if (adPosition.equals(AdsHttpRequest.READING_BOTTOM)) {
                long lastAdReadingTime = prefs.getAdReadingBottoomLastTime().get();
                if (lastAdReadingTime > 0 && System.currentTimeMillis() - lastAdReadingTime < AD_INTERVAL_MS) {
                    return;
                }
            }
            // Reached once the wait for this position has passed, or when the position matched no
            // known constant.
            container.setVisibility(View.VISIBLE);
            DebugLog.d(TAG, "showAds");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void recordClosed() {
        // Checks the positions in the same order and with the same keys as showAd, so each close
        // writes the time that showAd later reads.
        if (adPosition.equals(AdsHttpRequest.WEB_BOTTOM)) {
            prefs.getAdWebPosLastTime().put(System.currentTimeMillis());
        } else if (adPosition.equals(AdsHttpRequest.SEARCH_BANNER)) {
            prefs.getAdSearchPosLastTime().put(System.currentTimeMillis());
        } else if (adPosition.equals(AdsHttpRequest.LOCAL_TOP)) {
            prefs.getAdLocalBookPosLastTime().put(System.currentTimeMillis());
        } else if (adPosition.equals(AdsHttpRequest.READING_BOTTOM)) {
            prefs.getAdReadingBottoomLastTime().put(System.currentTimeMillis());
        }

    }

    @Click
    void onCloseClick() {
        // Hides the ad at once; the stored time then keeps it hidden for the next 12 hours.
        container.setVisibility(View.GONE);
        recordClosed();
    }

}
