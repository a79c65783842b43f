/*
 * Drives HotTagsFragment through the fragment lifecycle. onCreate registers a private change
 * notifier, and onCreateView inflates the tab layout when the superclass gives none. onViewCreated
 * then triggers onViewChanged, which binds the tag area and tip view before calling init. Each
 * UI-thread method is posted to a main-looper Handler and loadTags is handed to
 * BackgroundExecutor, all reaching the parent bodies through super. As a result, renderTags runs
 * one main-thread turn after showTags, and each tag's click listener is set on a later turn than
 * the one that adds its view.
 */
package com.valtetia.reader.ui.search.tab2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetia.reader.R;
import com.valtetia.reader.ui.base.view.FlowLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of HotTagsFragment that binds views and routes the annotated methods to the
 * right thread.
 */
public final class HotTagsFragment_ extends HotTagsFragment
        implements HasViews, OnViewChangedListener {
    /**
     * Root returned from onCreateView. It is null before that call and after onDestroyView.
     */
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs with this notifier installed, so registrations made there
        // land on it. The earlier notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(viewChangedNotifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Keeps lookups in onViewChanged within this fragment's own view tree.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to the annotated tab layout, inflated detached because the fragment
            // manager attaches it.
            rootView = inflater.inflate(R.layout.cr_tab2_fragment, container,
                    false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears the view down, so lookups afterwards return null.
        rootView = null;
        super.onDestroyView();
    }

    private void registerListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which is the only path to init here.
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        flTags = (FlowLayout) hasViews.findViewById(R.id.flTags);
        tvHotTagsTip = (TextView) hasViews.findViewById(R.id.tvHotTagsTip);
        // Views are bound first because init leads to renderTags, which uses them. init repeats
        // for each new view, which reloads the tags.
        init();
    }

    public static class FragmentBuilder_
            extends
            FragmentBuilder<FragmentBuilder_, HotTagsFragment> {
        @Override
        public HotTagsFragment build() {
            // Returns this subclass so the lifecycle hooks and thread routing are in effect.
            HotTagsFragment_ fragment_ = new HotTagsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public void bindTagClick(final TextView aTagView) {
        // Runs the parent body on a later main-thread turn. aTagView is final so the runnable can
        // capture it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                HotTagsFragment_.super.bindTagClick(aTagView);
            }
        });

    }

    @Override
    public void openTag(final String key) {
        // openTag is called from a click that is already on the main thread, yet it is still
        // deferred by one turn.
        handler.post(new Runnable() {
            @Override
            public void run() {
                HotTagsFragment_.super.openTag(key);
            }
        });

    }

    @Override
    public void renderTags() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                HotTagsFragment_.super.renderTags();
            }
        });

    }

    @Override
    public void showTags() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                HotTagsFragment_.super.showTags();
            }
        });

    }

    @Override
    public void loadTags() {
        // With a delay of zero, the network call in the parent body runs off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    HotTagsFragment_.super.loadTags();
                } catch (Throwable e) {
                    // A throwable goes to the default uncaught handler instead of being dropped.
                    Thread.getDefaultUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), e);
                }
            }
        });

    }
}
