package com.valtetia.reader.ui.search;

import static com.valtetia.reader.Waiting.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valtetia.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * The search screen lists the server's sites, opens one, opens a hot tag, and searches a typed or
 * empty keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static CrWebViewActivity_ open(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(CrWebViewActivity_.class, next).setup().get();
    }

    @Test
    public void sitesTagsAndKeywordsOpenTheWebView() throws Exception {
        StandInServer.start();
        final SearchActivity_ search = Robolectric.setupActivity(SearchActivity_.class);
        final ViewGroup sites = search.findViewById(R.id.llSiteList);
        final ViewGroup recommended = search.findViewById(R.id.llManRecommend);
        waitFor(() -> sites.getChildCount() == 2 && recommended.getChildCount() == 1);
        assertEquals(1, ((ViewGroup) search.findViewById(R.id.llCategoryContent)).getChildCount());
        assertEquals(1, recommended.getChildCount());

        sites.getChildAt(0).findViewById(R.id.llContent).performClick();
        assertEquals("http://books.example/site/library", open(search).url);

        EditText keyword = search.findViewById(R.id.editText);
        keyword.setText("雪山 & 海");
        search.findViewById(R.id.searchIcon).performClick();
        assertEquals("雪山 & 海", Uri.parse(open(search).url).getQueryParameter("word"));

        ((ViewPager) search.findViewById(R.id.vpPager)).setCurrentItem(SearchActivity.TAB_TAGS);
        final ViewGroup tags = search.findViewById(R.id.flTags);
        waitFor(() -> tags != null && tags.getChildCount() == 2);
        tags.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("http://books.example/tag/city", open(search).url);

        keyword.setText("");
        search.findViewById(R.id.searchIcon).performClick();
        assertEquals(search.getString(R.string.xs_search_input_content_tip), open(search).keyWord);
    }
}
