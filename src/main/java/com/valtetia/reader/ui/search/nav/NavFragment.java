/*
 * Shows a search navigation screen made of a list of site links, a collapsible category section
 * and an optional ad banner. After the views are bound, init injects dependencies from the host
 * activity's graph and starts two background jobs. loadSites fetches a comma-separated string,
 * keeps its entries in siteEntries and hands off to showSites on the UI thread. showSites turns
 * each entry into a SiteItemView and puts it in one of the two containers according to its type.
 * checkBanner asks off the UI thread whether the search banner is enabled and, if so, shows it on
 * the UI thread.
 */
package com.valtetia.reader.ui.search.nav;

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

@EFragment(R.layout.cr_nav_fragment)
public class NavFragment extends Fragment {
    @Inject
    HotTagsHttpRequest hotTagsRequest;
    @Inject
    @Named("site")
    public DisplayImageOptions siteOptions;
    @Inject
    AdsHttpRequest adsRequest;
    @ViewById
    LinearLayout llCategoryContent;
    @ViewById
    ImageView ivExpand;
    @ViewById
    AdItemView adItemView;
    @ViewById
    LinearLayout llSiteList;
    /**
     * Set in init by a cast, so the host activity must be a SearchActivity.
     */
    private SearchActivity activity;
    /**
     * Filled on a background thread by loadSites and read by showSites on the UI thread. It is
     * cleared before each refill so a reload does not append duplicates.
     */
    private ArrayList<String> siteEntries = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void init() {
        this.activity = (SearchActivity) getActivity();
        // Must come before loadSites and checkBanner, because both use request objects that stay
        // null until this call.
        activity.getObjectGraph().inject(this);
        loadSites();
        checkBanner();
    }

    @Click
    void ivExpandClicked() {
        // Toggles the category section. The icon shows the expand image while the section is
        // collapsed and the pack image while it is open.
        if (llCategoryContent.getVisibility() == View.VISIBLE) {
            llCategoryContent.setVisibility(View.GONE);
            ivExpand.setImageResource(R.drawable.xs_mybook_expand_ic);
        } else {
            llCategoryContent.setVisibility(View.VISIBLE);
            ivExpand.setImageResource(R.drawable.xs_mybook_pack_ic);
        }
    }

    @Background
    void loadSites() {
        String htmAuthors = hotTagsRequest.getHotAuthors(false);
        // A null or empty reply leaves the previous entries and views as they were.
        if (!TextUtils.isEmpty(htmAuthors)) {
            siteEntries.clear();
            String[] allsite = htmAuthors.split(",");
            Collections.addAll(siteEntries, allsite);
            showSites();
        }
    }

    @UiThread
    void showSites() {
        // Hides the site list when no entries were loaded.
        if (siteEntries == null || siteEntries.size() == 0) {
            llSiteList.setVisibility(View.GONE);
            return;
        }
        llSiteList.setVisibility(View.VISIBLE);
        // Drops views from a previous load so site entries are not shown twice.
        llSiteList.removeAllViews();
        for (String siteEntry : siteEntries) {
            try {
                // Line breaks inside the reply would otherwise end up in the type or image URL
                // field.
                if (siteEntry.contains("\r\n")) {
                    siteEntry = siteEntry.replaceAll("\r\n", "");
                }
                String[] arrayEntry = siteEntry.trim().split("-");
                String type = arrayEntry[0];
                String title = arrayEntry[1];
                String url = arrayEntry[2];
                String imgUrl = arrayEntry[3];
                SiteItemView siteItem = SiteItemView_.buildView(activity);
                siteItem.bind(activity, title, url, imgUrl, siteOptions);
                // Type 1 goes to the site list and type 2 into the collapsible category section.
                // Any other type builds the view but never adds it.
                if (type.equals("1"))
                    llSiteList.addView(siteItem);
                else if (type.equals("2"))
                    llCategoryContent.addView(siteItem);
            } catch (Exception e) {
                // Logging and continuing keeps one malformed entry from stopping the rest.
                e.printStackTrace();
            }
        }
    }


    @Background
    void checkBanner() {
        // showBanner is reached only when the banner is enabled. Otherwise the ad view keeps the
        // state the layout gives it.
        if (adsRequest.isAdEnabled(AdsHttpRequest.SEARCH_BANNER))
            showBanner();
    }

    @UiThread
    void showBanner() {
        adItemView.showAd(AdsHttpRequest.SEARCH_BANNER);
    }


}
