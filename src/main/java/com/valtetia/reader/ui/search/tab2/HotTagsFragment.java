/*
 * Shows a tip and a flow of clickable hot tags, each of which opens its own URL in a web view.
 * init injects dependencies from the host activity's graph and starts loadTags off the UI thread.
 * loadTags splits a comma-separated reply into tagEntries and passes on to showTags and renderTags
 * on the UI thread. renderTags builds one TextView per entry and records tag text against URL in
 * tagMap. A click later reads that map through openTag, so the displayed text must match the map
 * key.
 */
package com.valtetia.reader.ui.search.tab2;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valtetia.reader.R;
import com.valtetia.reader.request.HotTagsHttpRequest;
import com.valtetia.reader.ui.base.view.FlowLayout;
import com.valtetia.reader.ui.search.CrWebViewActivity_;
import com.valtetia.reader.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.cr_tab2_fragment)
public class HotTagsFragment extends Fragment {
    @Inject
    HotTagsHttpRequest hotTagsRequest;
    @Inject
    LayoutInflater inflater;
    @ViewById
    TextView tvHotTagsTip;
    @ViewById
    FlowLayout flTags;
    /**
     * Set in init by a cast, so the fragment must live in a SearchActivity.
     */
    private SearchActivity activity;
    /**
     * Written by loadTags in the background and read by renderTags on the UI thread.
     */
    private ArrayList<String> tagEntries = new ArrayList<String>();
    /**
     * Maps the shown tag text to its URL. It is never cleared, so keys from earlier loads remain.
     */
    HashMap<String, String> tagMap = new HashMap<String, String>();

    @AfterViews
    void init() {
        activity = (SearchActivity) getActivity();
        // Injection must come before loadTags, which needs hotTagsRequest.
        activity.getObjectGraph().inject(this);
        loadTags();
    }

    @Background
    void loadTags() {
        String hotTags = hotTagsRequest.getHotTags(false);
        // A null or empty reply keeps the previous tags on screen.
        if (!TextUtils.isEmpty(hotTags)) {
            tagEntries.clear();
            String[] allTags = hotTags.split(",");
            Collections.addAll(tagEntries, allTags);
            showTags();
        }
    }

    @UiThread
    void showTags() {
        renderTags();
    }

    @UiThread
    void renderTags() {
        // With no entries, both the tip and the tag area are hidden so that no empty heading
        // shows.
        if (tagEntries == null || tagEntries.size() == 0) {
            tvHotTagsTip.setVisibility(View.GONE);
            flTags.setVisibility(View.GONE);
            return;
        } else {
            tvHotTagsTip.setVisibility(View.VISIBLE);
            flTags.setVisibility(View.VISIBLE);
        }
        try {
            // Clears earlier tag views so a reload does not duplicate them.
            flTags.removeAllViews();
            for (String tagEntry : tagEntries) {
                // The tag ends at the first dash, so a URL keeps its own dashes; an entry with no
                // dash is skipped.
                String[] arrayEntry = tagEntry.split("-", 2);
                if (arrayEntry.length < 2) {
                    continue;
                }
                // Tag text may carry HTML markup, which is rendered as styled text.
                Spanned tag = Html.fromHtml(arrayEntry[0]);
                String url = arrayEntry[1];
                // Clicks look up the URL by the displayed text, so the key is the rendered tag.
                // Duplicate tags keep the last URL.
                tagMap.put(tag.toString(), url);
                // Inflated with no parent, so the flow layout supplies the layout params when
                // addView runs.
                TextView hotTagView = (TextView) inflater.inflate(
                        R.layout.ap_base_tag_view, null);
                hotTagView.setTextColor(getResources().getColor(
                        R.color.xs_hot_tag_text));
                hotTagView.setText(tag);
                flTags.addView(hotTagView);
                bindTagClick(hotTagView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @UiThread
    public void openTag(String key) {
        // tagMap.get returns null for an unknown key, and that null is passed on as the URL. Any
        // exception from starting the activity is only logged.
        try {
            CrWebViewActivity_.intent(this)
                    .setUrl(tagMap.get(key)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @UiThread
    void bindTagClick(final TextView aTagView) {
        aTagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the text at click time instead of capturing the tag, and relies on it
                // still equalling the map key.
                String tag = aTagView.getText().toString();
                openTag(tag);
            }
        });
    }


}
