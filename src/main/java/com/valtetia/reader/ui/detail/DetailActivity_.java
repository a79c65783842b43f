/*
 * A detail screen for one book whose views, click handlers, event subscriptions and thread
 * switching are wired around the behaviour inherited from DetailActivity. During onCreate the
 * intent extras are copied into fields before the parent runs, and setting the layout fires a
 * view-changed notification that lets onViewChanged look up views, attach click handlers and call
 * bindViews. The show methods are queued onto the main thread, and loadData runs the parent's
 * loading on a background executor. The nested IntentBuilder_ writes the same extra keys that
 * loadIntentExtras reads.
 */
package com.valtetia.reader.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.valtetia.reader.MyApplication_;
import com.valtetia.reader.R;
import com.valtetia.reader.otto.event.CacheChangeEvent;
import com.valtetia.reader.otto.event.UpdateMyBookListEvent;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailActivity_
        extends DetailActivity
        implements HasViews, OnViewChangedListener {

    /**
     * These keys are shared by the IntentBuilder_ setters and loadIntentExtras, so renaming one
     * side alone would silently drop that value.
     */
    public static final String EXTRA_GID = "extraGid";
    public static final String EXTRA_NEED_PARSE_GID = "extraNeedParseGid";
    public static final String EXTRA_BOOK_NAME = "extraBookName";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper regardless of which thread creates the activity, so posted
     * runnables always run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's one while initInjection registers
        // this activity as a listener. The previous notifier is restored after super.onCreate so
        // later registrations elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent's onCreate. The setContentView override then notifies
        // listeners, which leads to onViewChanged binding the views.
        setContentView(R.layout.xs_detail_activity);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
        loadIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after the parent has inflated the content, so
        // findViewById in onViewChanged can see the new views.
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform versions below 5, a first back-key press with no repeat is routed to
        // onBackPressed. The event still falls through to the default key handling afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for ids the layout lacks, so every field may be null and
        // listeners are attached only to views that were found.
        lastChapterNameText = (TextView) hasViews.findViewById(R.id.tvLastChapterName);
        cacheText = (TextView) hasViews.findViewById(R.id.tvCache);
        failedLayout = (LinearLayout) hasViews.findViewById(R.id.llFailed);
        readerLayout = (LinearLayout) hasViews.findViewById(R.id.llReader);
        addMyBookText = (TextView) hasViews.findViewById(R.id.tvAddMyBook);
        downloadLayout = (LinearLayout) hasViews.findViewById(R.id.llDownLoad);
        lastTimeText = (TextView) hasViews.findViewById(R.id.tvLastTime);
        categoryText = (TextView) hasViews.findViewById(R.id.tvCategory);
        addMyBookLayout = (LinearLayout) hasViews.findViewById(R.id.llAddMyBook);
        contentLayout = (LinearLayout) hasViews.findViewById(R.id.llContent);
        descriptionText = (TextView) hasViews.findViewById(R.id.tvDescription);
        nameText = (TextView) hasViews.findViewById(R.id.tvName);
        authText = (TextView) hasViews.findViewById(R.id.tvAuth);
        picImage = (ImageView) hasViews.findViewById(R.id.ivPic);
        siteText = (TextView) hasViews.findViewById(R.id.tvSite);
        if (readerLayout != null) {
            readerLayout.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openReader();
                }

            });
        }
        // The reload button is only given a click handler and is not kept in a field.
        View view_btnReload = hasViews.findViewById(R.id.btnReload);
        if (view_btnReload != null) {
            view_btnReload.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    reload();
                }

            });
        }
        if (addMyBookLayout != null) {
            addMyBookLayout.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    addToMyBook();
                }

            });
        }
        if (lastChapterNameText != null) {
            lastChapterNameText.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openLastChapter();
                }

            });
        }
        if (downloadLayout != null) {
            downloadLayout.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    download();
                }

            });
        }
        // Called last, once every view field has been assigned, so bindViews sees the full set of
        // lookups from this pass.
        bindViews();
    }

    private void loadIntentExtras() {
        // getExtras may be null when the intent carries no extras. A key that is absent leaves the
        // field at whatever value it already held.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_GID)) {
                gid = extras_.getLong(EXTRA_GID);
            }
            if (extras_.containsKey(EXTRA_NEED_PARSE_GID)) {
                needParseGid = extras_.getBoolean(EXTRA_NEED_PARSE_GID);
            }
            if (extras_.containsKey(EXTRA_BOOK_NAME)) {
                bookName = extras_.getString(EXTRA_BOOK_NAME);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras keeps gid, needParseGid and bookName in step with the replacement
        // intent, though keys missing from it keep their old values.
        loadIntentExtras();
    }

    @Override
    @Subscribe
    public void bookListChangeEvent(UpdateMyBookListEvent bookListChangeEvent) {
        super.bookListChangeEvent(bookListChangeEvent);
    }

    @Override
    @Subscribe
    public void cacheChange(CacheChangeEvent event) {
        super.cacheChange(event);
    }

    @Override
    public void showMessage(final String message) {
        // Always queued rather than run immediately, even when called on the main thread, so the
        // parent's UI update happens after the caller returns.
        handler.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.showMessage(message);
            }

        });
    }

    @Override
    public void showContent() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.showContent();
            }

        });
    }

    @Override
    public void showFailed() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.showFailed();
            }

        });
    }

    @Override
    public void showLoading() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.showLoading();
            }

        });
    }

    @Override
    public void showReader() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.showReader();
            }

        });
    }

    @Override
    public void showDetail() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.showDetail();
            }

        });
    }

    @Override
    public void loadData(final boolean refresh) {
        // The parent's loadData runs off the main thread. Any UI work it triggers through the show
        // methods gets back to the main thread via their posted runnables.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    DetailActivity_.super.loadData(refresh);
                } catch (Throwable e) {
                    // A Throwable from loading is handed to the default uncaught-exception handler
                    // rather than being swallowed inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builds the launch intent for this activity with typed setters for the three extras, each
     * returning the builder for chaining.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, DetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is used as the context, and the fragment is kept so
            // results can be delivered back to it.
            super(fragment.getActivity(), DetailActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // If the builder was made from a fragment, the fragment receives the result. Otherwise
            // an Activity context starts for a result with the last options, and any other context
            // can only start the activity plainly with no result.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof android.app.Activity) {
                    ((android.app.Activity) context).startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
        }

        public IntentBuilder_ gid(long gid) {
            // Stored under EXTRA_GID as a long, which loadIntentExtras reads back with getLong.
            return super.extra(EXTRA_GID, gid);
        }

        public IntentBuilder_ needParseGid(boolean needParseGid) {
            return super.extra(EXTRA_NEED_PARSE_GID, needParseGid);
        }

        public IntentBuilder_ bookName(String bookName) {
            return super.extra(EXTRA_BOOK_NAME, bookName);
        }

    }

}
