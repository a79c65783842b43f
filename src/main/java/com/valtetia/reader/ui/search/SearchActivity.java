/*
 * onCreate extends the application's object graph with SearchActivityModule, injects the three
 * fragment fields, loads the tab titles and puts a MySearchView into the action bar. Once the
 * views are bound, initViews gives the pager an adapter that serves those titles and fragments,
 * links the tab strip and selects the first page. The adapter reads tabTitles and the fragment
 * fields, so both must be filled in onCreate before setupViewPager runs.
 */
package com.valtetia.reader.ui.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Gravity;

import com.valtetia.reader.MyApplication;
import com.valtetia.reader.R;
import com.valtetia.reader.ui.base.BaseActionBarActivity;
import com.valtetia.reader.ui.base.view.PagerSlidingTabStrip;
import com.valtetia.reader.ui.search.more.MoreFragment;
import com.valtetia.reader.ui.search.nav.NavFragment;
import com.valtetia.reader.ui.search.tab2.HotTagsFragment;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Search screen with three tabs, navigation, more and tags, each backed by a fragment injected
 * from a scoped object graph.
 */
@EActivity(R.layout.xs_search_activity)
public class SearchActivity extends BaseActionBarActivity {

    @App
    MyApplication application;

    /**
     * Child graph created in onCreate and exposed by getObjectGraph; it is null until onCreate has
     * run.
     */
    ObjectGraph objectGraph;

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @ViewById
    ViewPager viewPager;

    @ViewById
    PagerSlidingTabStrip tabStrip;

    @Inject
    NavFragment navFragment;

    @Inject
    MoreFragment moreFragment;

    @Inject
    HotTagsFragment hotTagsFragment;

    private String[] tabTitles;

    /**
     * Page positions that getItem maps to fragments.
     */
    public final static int TAB_NAV = 0;
    public final static int TAB_MORE = 1;
    public final static int TAB_TAGS = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // plus keeps every binding of the application graph and adds the module's fragment
        // providers, held in this activity's own graph.
        objectGraph = application.getObjectGraph().plus(new SearchActivityModule());
        // Fills navFragment, moreFragment and hotTagsFragment through
        // SearchActivity$$InjectAdapter.
        objectGraph.inject(this);
        // The tab titles decide the page count, so this array needs exactly three entries to match
        // TAB_NAV, TAB_MORE and TAB_TAGS.
        tabTitles = getResources().getStringArray(R.array.cr_tabs_text);
        setupActionBar();
    }

    void setupActionBar() {
        MySearchView searchView = MySearchView_.build(this);
        // Hands this activity to the search view, so searches launch from here.
        searchView.setActivity(this);

        // Without a support action bar the search view is built but never shown.
        if (getSupportActionBar() != null) {
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);

            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setCustomView(searchView, layoutParams);
        }
    }

    @AfterViews
    void initViews() {

        setupViewPager();
    }

    void setupViewPager() {
        SearchPagerAdapter adapter = new SearchPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);

        // Opens on position 0, the TAB_NAV page.
        viewPager.setCurrentItem(0);

    }

    /**
     * Serves the injected fragment fields instead of creating new fragments, so each tab shows the
     * object the graph provided.
     */
    class SearchPagerAdapter extends FragmentPagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position stays below tabTitles.length because getCount reports that length as the
            // page count.
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than TAB_NAV, TAB_MORE or TAB_TAGS return null, which the pager cannot use.
            Fragment f = null;
            if (position == TAB_NAV) {
                f = navFragment;
            } else if (position == TAB_MORE) {
                f = moreFragment;
            } else if (position == TAB_TAGS) {
                f = hotTagsFragment;
            }
            return f;
        }
    }
}
