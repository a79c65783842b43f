/*
 * Subclass of NavFragment that does the view lookup and thread switching its annotations ask for.
 * onCreate registers this fragment with its own change notifier. onCreateView inflates the layout
 * when the superclass returns none, and onViewCreated fires the notifier. onViewChanged then binds
 * the four views, wires the expand click and calls init. UI-thread methods are posted to a
 * main-looper Handler and background ones run on BackgroundExecutor; each reaches the NavFragment
 * body through super. builder returns a builder whose build makes this subclass with its arguments
 * set.
 */
package com.valtetia.reader.ui.search.nav;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtetia.reader.R;
import com.valtetia.reader.ui.base.view.AdItemView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NavFragment_ extends NavFragment
        implements HasViews, OnViewChangedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, and findViewById returns null outside that
     * window.
     */
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier during super.onCreate makes any listener registered
        // meanwhile attach to it. The previous notifier is restored afterwards so other components
        // see no change.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(viewChangedNotifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        // The superclass's view wins if it supplies one. Otherwise the annotated layout is
        // inflated without attaching it to the container, because the fragment manager adds it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cr_nav_fragment, container,
                    false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the root releases the old view hierarchy and makes later lookups return null.
        rootView = null;
        super.onDestroyView();
    }

    private void registerListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is when the bound fields get their views and init runs, so init sees a complete
        // view tree.
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        llCategoryContent = (LinearLayout) hasViews.findViewById(R.id.llCategoryContent);
        ivExpand = (ImageView) hasViews.findViewById(R.id.ivExpand);
        adItemView = (AdItemView) hasViews.findViewById(R.id.adItemView);
        llSiteList = (LinearLayout) hasViews.findViewById(R.id.llSiteList);
        // The click listener is set only when the layout contains the expand icon.
        if (ivExpand != null) {
            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivExpandClicked();
                }
            });
        }
        // Runs on every view creation, so a recreated view reloads the sites and rechecks the
        // banner.
        init();
    }

    public static class FragmentBuilder_
            extends
            FragmentBuilder<FragmentBuilder_, NavFragment> {
        @Override
        public NavFragment build() {
            // Instantiates this subclass rather than NavFragment, so the binding and thread
            // routing above take effect.
            NavFragment_ fragment_ = new NavFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public void showSites() {
        // Posting defers the body to the main thread even when the caller is already on it, so the
        // body runs after the current message finishes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                NavFragment_.super.showSites();
            }
        });

    }

    @Override
    public void showBanner() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                NavFragment_.super.showBanner();
            }
        });

    }

    @Override
    public void loadSites() {
        // With a delay of zero, the parent body runs as soon as the executor takes the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    NavFragment_.super.loadSites();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), e);
                }
            }
        });

    }

    @Override
    public void checkBanner() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    NavFragment_.super.checkBanner();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), e);
                }
            }
        });

    }
}
