/*
 * Subclass that supplies MoreFragment's view handling and threading. onCreateView inflates the
 * fragment layout and keeps its root so findViewById can search it. onViewCreated then fires the
 * notifier, and onViewChanged assigns the icons, group layouts and ad view by id, hooks each
 * expand icon to its toggle, and calls setUp last. The load methods run on the BackgroundExecutor
 * and the view-updating methods are posted to the main looper, so the parent's hand-off from
 * background work to the UI happens on the right threads.
 */
package com.valtetia.reader.ui.search.more;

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

public final class MoreFragment_ extends MoreFragment implements HasViews, OnViewChangedListener {

    private View rootView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted Runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so init_ registers the listener on it, then restores
        // the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups return null.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns a view only if it builds one itself. Otherwise the layout is inflated
        // here without attaching it to container, because the framework attaches the returned
        // view.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.cr_more_fragment, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root makes later findViewById calls return null instead of views from a
        // destroyed hierarchy.
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged once the view exists, which in turn calls setUp.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        girlExpandIcon = ((ImageView) hasViews.findViewById(R.id.ivGirlExpand));
        manRecommendLayout = ((LinearLayout) hasViews.findViewById(R.id.llManRecommend));
        otherExpandIcon = ((ImageView) hasViews.findViewById(R.id.ivOtherExpand));
        togetherLayout = ((LinearLayout) hasViews.findViewById(R.id.llTogether));
        manExpandIcon = ((ImageView) hasViews.findViewById(R.id.ivManExpand));
        otherLayout = ((LinearLayout) hasViews.findViewById(R.id.llOther));
        adItemView = ((AdItemView) hasViews.findViewById(R.id.adItemView));
        girlRecommendLayout = ((LinearLayout) hasViews.findViewById(R.id.llGirlRecommend));
        togetherExpandIcon = ((ImageView) hasViews.findViewById(R.id.ivTogetherExpand));
        // Only the expand icons get click listeners, and each one only when it is present in the
        // layout.
        if (togetherExpandIcon != null) {
            togetherExpandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.toggleTogether();
                }
            });
        }
        if (manExpandIcon != null) {
            manExpandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.toggleManRecommend();
                }
            });
        }
        if (girlExpandIcon != null) {
            girlExpandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.toggleGirlRecommend();
                }
            });
        }
        if (otherExpandIcon != null) {
            otherExpandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.toggleOther();
                }
            });
        }
        // Called last so that setUp, and the loads it starts, see every field assigned above.
        setUp();
    }

    @Override
    public void addSiteViews() {
        // Posting means the rows are added on a later pass of the main loop, even when this is
        // called from the main thread.
        handler_.post(new Runnable() {
            public void run() {
                MoreFragment_.super.addSiteViews();
            }
        });
    }

    @Override
    public void showBanner() {
        handler_.post(new Runnable() {
            public void run() {
                MoreFragment_.super.showBanner();
            }
        });
    }

    @Override
    public void loadBanner() {
        // Runs the parent's check on a worker thread. Any Throwable is forwarded to the default
        // uncaught handler, as it would be on an ordinary thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MoreFragment_.super.loadBanner();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadSites() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // The parent's fetch and parsing run here off the UI thread, and its call to
                    // addSiteViews then reaches the posting method above.
                    MoreFragment_.super.loadSites();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder {

        @Override
        public MoreFragment build() {
            MoreFragment_ fragment_ = new MoreFragment_();
            // The arguments collected by the builder are handed to the new instance before it is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
