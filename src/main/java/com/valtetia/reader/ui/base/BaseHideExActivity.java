/*
 * Base for screens without an action bar. onCreate hides the bar and stacks the subclass's content
 * view and two full-size tip texts, for a load error and for no network, in one FrameLayout, with
 * both tips hidden at first. Tapping either tip calls onReload, and the show methods pick the
 * visible layer through showOnly.
 */
package com.valtetia.reader.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valtetia.reader.R;

/**
 * 无ActionBar的Activity基类：子类给出内容视图，加载失败和无网络时显示可点击重试的提示
 */
public abstract class BaseHideExActivity extends BaseActionBarActivity {

    private View contentView;
    private TextView loadErrorView;
    private TextView noNetworkView;

    public abstract View createContentView(LayoutInflater inflater);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        FrameLayout root = new FrameLayout(this);
        // Runs inside the subclass's super.onCreate, so fields the subclass sets later in its own
        // onCreate are not yet assigned here.
        contentView = createContentView(getLayoutInflater());
        root.addView(contentView);
        loadErrorView = addTipView(root, R.string.xs_base_load_error);
        noNetworkView = addTipView(root, R.string.xs_base_no_network);
        setContentView(root);
    }

    private TextView addTipView(FrameLayout root, int text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(android.view.Gravity.CENTER);
        view.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
        // Added after the content, so a visible tip is drawn over it and takes the taps across the
        // whole screen.
        root.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** 点击重试 */
    public void onReload() {
    }

    /**
     * false passes null, which hides both tips and leaves the content's visibility as it was.
     */
    public void showContentView(boolean show) {
        showOnly(show ? contentView : null);
    }

    public void showLoadErrorView(boolean show) {
        showOnly(show ? loadErrorView : contentView);
    }

    public void showNoNetworkView(boolean show) {
        showOnly(show ? noNetworkView : contentView);
    }

    private void showOnly(View shown) {
        loadErrorView.setVisibility(shown == loadErrorView ? View.VISIBLE : View.GONE);
        noNetworkView.setVisibility(shown == noNetworkView ? View.VISIBLE : View.GONE);
        if (shown != null) {
            // INVISIBLE rather than GONE keeps the content's layout in place while a tip covers
            // it.
            contentView.setVisibility(shown == contentView ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
