/*
 * Drives SearchActivity inside Robolectric against the local HTTP server and checks what each
 * click starts. open() takes the intent the last click recorded, builds the web view activity from
 * it and returns that activity, so its url and keyWord show what the click sent; each click is
 * therefore paired with one open() call. The counts of sites, recommendations and tags are the
 * ones the test expects from the server's data. The second test measures FlowLayout on its own,
 * without the server.
 */
package com.valtetia.reader.ui.search;

import static com.valtetia.reader.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valtetia.reader.R;
import com.valtetia.reader.ui.base.view.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * The search screen shows its search field in the action bar, lists the server's sites, opens one,
 * opens a hot tag, and searches a typed or empty keyword. The tags' layout sizes itself and its
 * children inside its padding.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * getNextStartedActivity consumes the most recent recorded intent, so each call matches the
     * click just made.
     */
    static CrWebViewActivity_ open(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(CrWebViewActivity_.class, next).setup().get();
    }

    @Test
    public void sitesTagsAndKeywordsOpenTheWebView() throws Exception {
        StandInServer.start();
        final SearchActivity_ search = Robolectric.setupActivity(SearchActivity_.class);
        // A set custom display flag is how the test checks that the search field sits in the
        // action bar.
        assertTrue((search.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM) != 0);
        final ViewGroup sites = search.findViewById(R.id.llSiteList);
        final ViewGroup recommended = search.findViewById(R.id.llManRecommend);
        // The lists are waited on because they fill only after the server answers, so the test
        // gets the counts it expects before clicking.
        waitFor(() -> sites.getChildCount() == 2 && recommended.getChildCount() == 1);
        assertEquals(1, ((ViewGroup) search.findViewById(R.id.llCategoryContent)).getChildCount());
        assertEquals(1, recommended.getChildCount());

        sites.getChildAt(0).findViewById(R.id.llContent).performClick();
        assertEquals("http://books.example/site/library", open(search).url);

        EditText keyword = search.findViewById(R.id.editText);
        // A keyword with a space and an ampersand checks that the url encodes it:
        // getQueryParameter decodes the word parameter, and an unencoded & would end the value
        // after the space.
        keyword.setText("雪山 & 海");
        search.findViewById(R.id.searchIcon).performClick();
        assertEquals("雪山 & 海", Uri.parse(open(search).url).getQueryParameter("word"));

        ((ViewPager) search.findViewById(R.id.vpPager)).setCurrentItem(SearchActivity.TAB_TAGS);
        final ViewGroup tags = search.findViewById(R.id.flTags);
        // Two tags are expected. The click on the second is followed by an idle before its url is
        // read.
        waitFor(() -> tags != null && tags.getChildCount() == 2);
        tags.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("http://books.example/tag/city-life", open(search).url);

        // An empty keyword still opens the web view, with the input tip string as its keyWord.
        keyword.setText("");
        search.findViewById(R.id.searchIcon).performClick();
        assertEquals(search.getString(R.string.xs_search_input_content_tip), open(search).keyWord);
    }

    @Test
    public void tagLayoutMeasuresInsideItsPadding() {
        // With padding 10, 20, 30, 40 and at-most limits of 200 by 100, the child gets 200 - 10 -
        // 30 = 160 wide and 100 - 20 - 40 = 40 high, and the layout takes the whole 200 by 100
        // rather than wrapping the empty child.
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.setPadding(10, 20, 30, 40);
        View child = new View(flow.getContext());
        flow.addView(child);
        flow.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST));
        assertEquals(160, child.getMeasuredWidth());
        assertEquals(40, child.getMeasuredHeight());
        assertEquals(200, flow.getMeasuredWidth());
        assertEquals(100, flow.getMeasuredHeight());
    }
}
