/*
 * Fragment listing recommended sites in four collapsible groups, plus an optional banner. Once the
 * views are bound, setUp injects dependencies from the host SearchActivity's object graph and
 * starts two background loads. loadSites fetches a comma-separated site list and hands it to
 * addSiteViews on the UI thread, which adds one row per entry. loadBanner checks whether the
 * search banner is enabled and shows it on the UI thread. Each of the four toggle handlers flips
 * one group's visibility and its expand icon.
 */
package com.valtetia.reader.ui.search.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetia.reader.R;
import com.valtetia.reader.request.AdsHttpRequest;
import com.valtetia.reader.request.HotTagsHttpRequest;
import com.valtetia.reader.ui.base.view.AdItemView;
import com.valtetia.reader.ui.search.SearchActivity;
import com.valtetia.reader.ui.search.SiteItemView;
import com.valtetia.reader.ui.search.SiteItemView_;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.cr_more_fragment)
public class MoreFragment extends Fragment {


    @Inject
    HotTagsHttpRequest hotTagsRequest;

    @ViewById
    ImageView manExpandIcon, girlExpandIcon, togetherExpandIcon, otherExpandIcon;
    @ViewById
    LinearLayout manRecommendLayout, girlRecommendLayout, togetherLayout, otherLayout;
    private SearchActivity activity;
    private ArrayList<String> siteEntries = new ArrayList<>();
    @Inject
    @Named("site")
    public DisplayImageOptions siteImageOptions;
    @Inject
    AdsHttpRequest adsRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void setUp() {
        // The host must be a SearchActivity; any other activity makes this cast throw.
        activity = (SearchActivity) getActivity();
        // Injection must come before the loads, since both read injected request fields.
        activity.getObjectGraph().inject(this);
        loadSites();
        loadBanner();
    }

    @ViewById
    AdItemView adItemView;

    @Click
    void toggleManRecommend() {
        // A visible group collapses and shows the expand icon, and a hidden one opens and shows
        // the pack icon; the other three toggles work the same way.
        if (manRecommendLayout.getVisibility() == View.VISIBLE) {
            manRecommendLayout.setVisibility(View.GONE);
            manExpandIcon.setImageResource(R.drawable.xs_mybook_expand_ic);
        } else {
            manRecommendLayout.setVisibility(View.VISIBLE);
            manExpandIcon.setImageResource(R.drawable.xs_mybook_pack_ic);
        }
    }

    @Click
    void toggleGirlRecommend() {
        if (girlRecommendLayout.getVisibility() == View.VISIBLE) {
            girlRecommendLayout.setVisibility(View.GONE);
            girlExpandIcon.setImageResource(R.drawable.xs_mybook_expand_ic);
        } else {
            girlRecommendLayout.setVisibility(View.VISIBLE);
            girlExpandIcon.setImageResource(R.drawable.xs_mybook_pack_ic);
        }
    }

    @Click
    void toggleTogether() {
        if (togetherLayout.getVisibility() == View.VISIBLE) {
            togetherLayout.setVisibility(View.GONE);
            togetherExpandIcon.setImageResource(R.drawable.xs_mybook_expand_ic);
        } else {
            togetherLayout.setVisibility(View.VISIBLE);
            togetherExpandIcon.setImageResource(R.drawable.xs_mybook_pack_ic);
        }
    }

    @Click
    void toggleOther() {
        if (otherLayout.getVisibility() == View.VISIBLE) {
            otherLayout.setVisibility(View.GONE);
            otherExpandIcon.setImageResource(R.drawable.xs_mybook_expand_ic);
        } else {
            otherLayout.setVisibility(View.VISIBLE);
            otherExpandIcon.setImageResource(R.drawable.xs_mybook_pack_ic);
        }
    }


    @Background
    void loadSites() {
        // A null or empty response leaves the list and the existing rows untouched.
        String sites = hotTagsRequest.getHotBooks(false);
        if (!TextUtils.isEmpty(sites)) {
            // Clearing first makes a reload replace the entries, but rows already added to the
            // layouts are not removed here.
            siteEntries.clear();
            String[] result = sites.split(",");
            Collections.addAll(siteEntries, result);
            addSiteViews();
        }
    }

    @UiThread
    void addSiteViews() {
        if (siteEntries == null || siteEntries.size() == 0) {
            return;
        }
        for (String line : siteEntries) {
            try {
                // Line breaks between entries survive the comma split, so they are stripped before
                // parsing.
                if (line.contains("\r\n")) {
                    line = line.replaceAll("\r\n", "");
                }
                // Each entry has the form group-name-url-icon. For example, 1-Name-hidexyz-hide
                // goes to the first group with no description and no icon. An entry with fewer
                // than four fields throws on the array access and is skipped by the catch below.
                String[] fields = line.trim().split("-");
                String group = fields[0];
                String siteName = fields[1];
                String siteUrl = fields[2];
                String icon = fields[3];
                SiteItemView siteItemView = SiteItemView_.buildView(activity);
                siteItemView.bind(activity, siteName, siteUrl, icon, siteImageOptions);
                // Groups 1 to 4 map to the man, girl, together and other layouts. Any other group
                // value still builds and binds a row, but the row is never added.
                if (group.equals("1")) {
                    manRecommendLayout.addView(siteItemView);
                } else if (group.equals("2")) {
                    girlRecommendLayout.addView(siteItemView);
                } else if (group.equals("3")) {
                    togetherLayout.addView(siteItemView);
                } else if (group.equals("4")) {
                    otherLayout.addView(siteItemView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Background
    void loadBanner() {
        String adSite = AdsHttpRequest.SEARCH_BANNER;
        // The enabled check runs off the UI thread, and only the display step returns to it.
        if (adsRequest.isAdEnabled(adSite)) {
            showBanner();
        }
    }

    @UiThread
    void showBanner() {
        adItemView.showAd(AdsHttpRequest.SEARCH_BANNER);
    }
}
