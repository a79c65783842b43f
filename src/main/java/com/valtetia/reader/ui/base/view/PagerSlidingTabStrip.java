/*
 * Tab row for a ViewPager. setViewPager replaces any old tabs with one equal-width text tab per
 * page the adapter has at that moment, and tapping a tab selects its page. A page-change listener
 * recolours the tabs so the current one is green.
 */
package com.valtetia.reader.ui.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetia.reader.R;

/**
 * ViewPager上方的标签栏：每页一个标签，点击切换，当前页高亮
 */
public class PagerSlidingTabStrip extends LinearLayout {

    private ViewPager pager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.pager = viewPager;
        removeAllViews();
        // The pager needs its adapter before this call. Pages added later get no tab until this is
        // called again.
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // 12 dp in pixels, for example 24 at density 2.0, cut to an int.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the row evenly, so three tabs each take a third.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        // The listener fires only on later changes, so the page selected now is coloured here.
        highlight(pager.getCurrentItem());
    }

    private void highlight(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i == selected ? R.color.cr_base_green : R.color.text_color));
        }
    }
}
