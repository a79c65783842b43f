/*
 * Subclass of BookReaderActivity that does the reader's setup: it copies launch extras into the
 * parent's fields, binds layout views and click handlers once content is set, and sends selected
 * parent methods either to the main thread through a Handler or to a background executor. onCreate
 * installs this instance's notifier before the parent's onCreate runs, so the parent's
 * setContentView call triggers onViewChanged, which binds views and then calls initReader. The
 * nested IntentBuilder_ writes the same extra keys that loadExtras reads, so callers launch the
 * screen through intent(...) and its chained setters.
 */
package com.valtetia.reader.ui.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.valtetia.reader.MyApplication_;
import com.valtetia.reader.R;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.otto.event.AdReadingCloseEvent;
import com.valtetia.reader.otto.event.AdReadingOpenEvent;
import com.valtetia.reader.otto.event.ChapterChangeEvent;
import com.valtetia.reader.otto.event.NextChapterEvent;
import com.valtetia.reader.otto.event.PreChapterEvent;
import com.valtetia.reader.pref.ReaderPref_;
import com.valtetia.reader.ui.base.view.AdItemView;
import com.valtetia.reader.ui.reader.view.BrightnessOptionItemView;
import com.valtetia.reader.ui.reader.view.FastItemView;
import com.valtetia.reader.ui.reader.view.FontOptionItemView;
import com.valtetia.reader.ui.reader.view.PageView;
import com.valtetia.reader.ui.reader.view.ReaderBgItemView;
import com.valtetia.reader.ui.reader.view.SpaceVerticalItemView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookReaderActivity_
        extends BookReaderActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Keys shared by the IntentBuilder_ setters and loadExtras; if one side is renamed alone, the
     * value is quietly not read, because loadExtras checks containsKey and leaves the field
     * unchanged.
     */
    public static final String EXTRA_PAGE = "extraPage";
    public static final String EXTRA_BOOKS = "extraBooks";
    public static final String EXTRA_IS_FULL_SCREEN_CHANGE = "extraIsFullScreenChange";
    public static final String EXTRA_IS_UPDATE_ANIMATION = "extraIsUpdateAnimation";
    public static final String EXTRA_FROM = "extraFrom";
    public static final String EXTRA_SORT = "extraSort";
    /**
     * Notifier that the listener registered in init_ attaches to; it fires each time one of the
     * setContentView overloads below is called.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Handler on the main looper; the UI-facing overrides post through it so they can be called
     * from background tasks as well as from the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier so the registerOnViewChangedListener call in init_
        // attaches to viewNotifier; the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // init_ runs before super.onCreate, so readerPref, application and the extras fields are
        // already set when the parent's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Sets the fields the parent reads during onCreate: the preferences wrapper, the application
     * instance, the view-change listener on the current notifier, and the launch extras.
     */
    private void init_(Bundle savedInstanceState) {
        readerPref = new ReaderPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        application = MyApplication_.getInstance();
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // After the parent installs the content, listeners are notified so onViewChanged can look
        // views up; until one of these overloads is called the view fields stay unbound.
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    /**
     * Entry points for launching; the Fragment variant makes startForResult deliver the result to
     * that fragment.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is turned into onBackPressed here only below API level 5; in every case the
        // key event still goes on to the parent's onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by viewNotifier after each setContentView. findViewById returns null for an id absent
     * from the current layout, so any of these fields can end up null; the click handlers further
     * down are attached only when their view exists.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        fastItem = (FastItemView) hasViews.findViewById(R.id.fastItemView);
        fontOption = (FontOptionItemView) hasViews.findViewById(R.id.fontItemView);
        tipView = (ImageView) hasViews.findViewById(R.id.ivFirstGuide);
        brightnessOption = (BrightnessOptionItemView) hasViews.findViewById(R.id.brightnessItemView);
        linkLayout = (LinearLayout) hasViews.findViewById(R.id.llTopHerf);
        spaceView = (SpaceVerticalItemView) hasViews.findViewById(R.id.spaceVerticalItemView);
        linkText = (TextView) hasViews.findViewById(R.id.tvCurl);
        linkIcon = (ImageView) hasViews.findViewById(R.id.ivTopDivider);
        nightModeIcon = (ImageView) hasViews.findViewById(R.id.ivReaderMode);
        nightModeText = (TextView) hasViews.findViewById(R.id.tvReaderMode);
        pageView = (PageView) hasViews.findViewById(R.id.pageView);
        bgItemView = (ReaderBgItemView) hasViews.findViewById(R.id.bgItemView);
        toolLayout = (LinearLayout) hasViews.findViewById(R.id.llBottom);
        menuLayout = (LinearLayout) hasViews.findViewById(R.id.llMoreSet);
        toolBar = (LinearLayout) hasViews.findViewById(R.id.llTop);
        adItem = (AdItemView) hasViews.findViewById(R.id.mAdItemView);
        // Each clickable row forwards to a parent method; a row missing from the layout is skipped
        // without error.
        View view_llSetting = hasViews.findViewById(R.id.llSetting);
        if (view_llSetting != null) {
            view_llSetting.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookReaderActivity_.this.showMenu();
                }
            });
        }
        View view_llReaderMode = hasViews.findViewById(R.id.llReaderMode);
        if (view_llReaderMode != null) {
            view_llReaderMode.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookReaderActivity_.this.toggleNightMode();
                }
            });
        }
        View view_llDir = hasViews.findViewById(R.id.llDir);
        if (view_llDir != null) {
            view_llDir.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookReaderActivity_.this.openBookDir();
                }
            });
        }
        View view_tvTieba = hasViews.findViewById(R.id.tvTieba);
        if (view_tvTieba != null) {
            view_tvTieba.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookReaderActivity_.this.openSearchInWeb();
                }
            });
        }
        View view_tvGoSource = hasViews.findViewById(R.id.tvGoSource);
        if (view_tvGoSource != null) {
            view_tvGoSource.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookReaderActivity_.this.openLinkInBrowser();
                }
            });
        }
        View view_llBack = hasViews.findViewById(R.id.llBack);
        if (view_llBack != null) {
            view_llBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookReaderActivity_.this.onExitClick();
                }
            });
        }
        View view_llFast = hasViews.findViewById(R.id.llFast);
        if (view_llFast != null) {
            view_llFast.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookReaderActivity_.this.showFastItem();
                }
            });
        }
        // Runs after all lookups and listeners, so initReader sees the bound fields; since this
        // method runs on every setContentView call, initReader runs again each time content is
        // replaced.
        initReader();
    }

    /**
     * Copies each extra present in the intent into the parent field; absent keys leave the field
     * as it was. For example, launching with only page=3 sets page to 3 and leaves book, from and
     * sort untouched. An intent with no extras assigns nothing.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_PAGE)) {
                page = extras_.getInt(EXTRA_PAGE);
            }
            if (extras_.containsKey(EXTRA_BOOKS)) {
                // The book is read as a Serializable and cast; anything else stored under this key
                // would throw ClassCastException here.
                book = (BooksTable) extras_.getSerializable(EXTRA_BOOKS);
            }
            if (extras_.containsKey(EXTRA_IS_FULL_SCREEN_CHANGE)) {
                isFullScreenChange = extras_.getBoolean(EXTRA_IS_FULL_SCREEN_CHANGE);
            }
            if (extras_.containsKey(EXTRA_IS_UPDATE_ANIMATION)) {
                isUpdateAnimation = extras_.getBoolean(EXTRA_IS_UPDATE_ANIMATION);
            }
            if (extras_.containsKey(EXTRA_FROM)) {
                from = extras_.getInt(EXTRA_FROM);
            }
            if (extras_.containsKey(EXTRA_SORT)) {
                sort = extras_.getInt(EXTRA_SORT);
            }

        }
    }

    /**
     * Replacing the intent rereads extras so the fields follow the new intent; fields whose keys
     * the new intent lacks keep the values from the earlier one.
     */
    @Override
    public void setIntent(final Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    @Subscribe
    public void preChapterEvent(final PreChapterEvent event) {
        super.preChapterEvent(event);
    }

    @Override
    @Subscribe
    public void chapterChangeEvent(final ChapterChangeEvent event) {
        super.chapterChangeEvent(event);
    }

    @Override
    @Subscribe
    public void adCloseEvent(final AdReadingCloseEvent event) {
        super.adCloseEvent(event);
    }

    @Override
    @Subscribe
    public void adOpenEvent(final AdReadingOpenEvent event) {
        super.adOpenEvent(event);
    }

    @Override
    @Subscribe
    public void nextChapterEvent(final NextChapterEvent event) {
        super.nextChapterEvent(event);
    }

    /**
     * Each UI-facing override posts the parent's method to the main looper and returns at once, so
     * the work runs after messages already queued and has not happened yet when the caller
     * continues. Two calls made from one thread run in the order they were made.
     */
    @Override
    public void showProgress() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.showProgress();
            }
        });
    }

    /**
     * reset is final so the posted Runnable uses the value passed at call time.
     */
    @Override
    public void drawNextPage(final int reset) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.drawNextPage(reset);
            }
        });
    }

    @Override
    public void hideProgress() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.hideProgress();
            }
        });
    }

    @Override
    public void goNextChapter() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.goNextChapter();
            }
        });
    }

    @Override
    public void showToast(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.showToast(msg);
            }
        });
    }

    @Override
    public void goPreChapter() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.goPreChapter();
            }
        });
    }

    @Override
    public void showHintOnce() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.showHintOnce();
            }
        });
    }

    @Override
    public void showReadingBottomAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.showReadingBottomAd();
            }
        });
    }

    @Override
    public void closeAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.closeAd();
            }
        });
    }

    @Override
    public void drawCurrentPage(final int reset) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.drawCurrentPage(reset);
            }
        });
    }

    /**
     * Both flags are captured at call time; the parent method runs later on the main thread with
     * those values.
     */
    @Override
    public void showChapterPages(final boolean gotoLastPage, final boolean changeChapter) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.showChapterPages(gotoLastPage, changeChapter);
            }
        });
    }

    @Override
    public void openAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.openAd();
            }
        });
    }

    @Override
    public void showAddToShelfDialog() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.showAddToShelfDialog();
            }
        });
    }

    /**
     * The chapter index is captured for the posted Runnable; a later call with another index is
     * queued behind this one.
     */
    @Override
    public void goToChapter(final int chapterindex_) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BookReaderActivity_.super.goToChapter(chapterindex_);
            }
        });
    }

    /**
     * Background overrides hand the parent's method to BackgroundExecutor and return immediately.
     * A Throwable from the task cannot reach the caller, which has already returned, so it goes to
     * the default uncaught-exception handler for the worker thread.
     */
    @Override
    public void loadNextChapter() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    BookReaderActivity_.super.loadNextChapter();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Runs off the main thread like the loaders; any view work it needs must go through the
     * main-thread overrides above.
     */
    @Override
    public void refreshPageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    BookReaderActivity_.super.refreshPageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadPreChapter() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    BookReaderActivity_.super.loadPreChapter();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The three arguments are captured as their call-time values for the task.
     */
    @Override
    public void loadChapter(final boolean gotoLastPage, final boolean changeChapter, final int chapterData_) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    BookReaderActivity_.super.loadChapter(gotoLastPage, changeChapter, chapterData_);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Returns before the progress has been saved; the save finishes later on the worker thread.
     */
    @Override
    public void saveReadProgress() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    BookReaderActivity_.super.saveReadProgress();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builder whose intent targets BookReaderActivity_ and whose setters write extras under the
     * keys loadExtras reads; each setter returns the builder for chaining.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BookReaderActivity_.class);
        }

        /**
         * The context comes from fragment.getActivity(), so the fragment must be attached; the
         * fragment is kept so startForResult can launch through it.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), BookReaderActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses the launcher: the fragment if the builder was made from one; otherwise an
         * Activity context gets startActivityForResult with lastOptions; any other context cannot
         * receive a result, so it falls back to startActivity and requestCode goes unused.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof android.app.Activity) {
                    ((android.app.Activity) context).startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
        }

        /**
         * For example, intent(ctx).page(3).sort(1).startForResult(7) puts page=3 and sort=1 into
         * the intent, and loadExtras reads both back in the new activity.
         */
        public IntentBuilder_ page(int _page) {
            return super.extra(EXTRA_PAGE, _page);
        }

        /**
         * Stored as a Serializable extra, matching the getSerializable cast in loadExtras.
         */
        public IntentBuilder_ books(BooksTable _books) {
            return super.extra(EXTRA_BOOKS, _books);
        }

        /**
         * Written with extra(), which loadExtras reads back with getBoolean.
         */
        public IntentBuilder_ fullScreenChange(boolean _isFullScreenChange) {
            return super.extra(EXTRA_IS_FULL_SCREEN_CHANGE, _isFullScreenChange);
        }

        public IntentBuilder_ updateAnimation(boolean _isUpdateAnimation) {
            return super.extra(EXTRA_IS_UPDATE_ANIMATION, _isUpdateAnimation);
        }

        /**
         * Read back by loadExtras into the parent's from field.
         */
        public IntentBuilder_ from(int _from) {
            return super.extra(EXTRA_FROM, _from);
        }

        public IntentBuilder_ sort(int _sort) {
            return super.extra(EXTRA_SORT, _sort);
        }

    }

}
