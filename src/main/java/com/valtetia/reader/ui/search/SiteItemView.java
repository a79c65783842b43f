/*
 * List row for one site: bind fills the name, an optional url line and an optional icon, and a
 * click on the row opens the stored url in CrWebViewActivity_ through openSite.
 */
package com.valtetia.reader.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtetia.reader.R;
import com.valtetia.reader.base.MyBookHelper;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.xs_site_list_item_view)
public class SiteItemView extends LinearLayout {

    @ViewById
    TextView nameView;
    @ViewById
    TextView descriptionView;
    @ViewById
    ImageView iconView;

    String siteName, siteUrl, iconUrl;

    public SearchActivity activity;

    public MyBookHelper bookHelper;

    public SiteItemView(Context context) {
        super(context);
    }

    public SiteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any exception while filling the views, such as a null url, is caught and printed, and the
     * remaining views are left as they were.
     */
    public void bind(SearchActivity activity, String name, String url, String icon, DisplayImageOptions options) {
        try {
            this.siteName = name;
            this.siteUrl = url;
            this.iconUrl = icon;
            this.activity = activity;
            nameView.setText(siteName);
            // A url prefixed with hide hides the description, and every occurrence of hide is
            // removed, so hidexyz is stored as xyz for openSite.
            if (siteUrl.startsWith("hide")) {
                siteUrl = siteUrl.replace("hide", "");
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(siteUrl);
            }
            // An empty icon, or the literal hide in any case, leaves the icon slot blank;
            // INVISIBLE still takes up layout room, so rows stay aligned.
            if (TextUtils.isEmpty(iconUrl) || iconUrl.equalsIgnoreCase("hide")) {
                iconView.setVisibility(View.INVISIBLE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconUrl, iconView, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void openSite() {
        // Uses the url as rewritten by bind, trimmed of surrounding spaces.
        CrWebViewActivity_.intent(activity).setUrl(siteUrl.trim()).start();
    }

}
