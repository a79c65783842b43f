/*
 * Generated subclass of LocalBookFragment that supplies the view binding and thread switching
 * declared by its annotations. It inflates the layout and keeps the root view for findViewById().
 * After the view is created it finds the list and empty views, wires the empty view's click to
 * openSearch() and then calls init(). The @UiThread methods are posted to a main-looper Handler,
 * and the @Background methods run as BackgroundExecutor tasks. FragmentBuilder_ is the factory for
 * instances of this subclass.
 */
package com.valtetia.reader.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.costum.android.widget.LoadMoreListView;
import com.squareup.otto.Subscribe;
import com.valtetia.reader.R;
import com.valtetia.reader.otto.event.CacheChangeEvent;
import com.valtetia.reader.otto.event.FileImportProgressEvent;
import com.valtetia.reader.otto.event.RemoveBookEvent;
import com.valtetia.reader.otto.event.UpdateLocalBookhEvent;
import com.valtetia.reader.otto.event.UpdateMyBookListEvent;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * HasViews lets the notifier look up views through this fragment, and OnViewChangedListener gets
 * the callback once the view exists.
 */
public final class LocalBookFragment_
    extends LocalBookFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the inflated layout from onCreateView() until onDestroyView() clears it.
     */
    private View rootView;

    /**
     * The fragment has its own notifier, so only listeners registered during this fragment's
     * onCreate() are told when its view changes.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so posted work runs on the UI thread no matter which thread posts
     * it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier is made the current one just while the listener is registered
        // and super.onCreate() runs, and the previous notifier is then put back so other
        // components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView() and after onDestroyView(), so view lookups in those
        // periods give null instead of throwing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base fragment's view is used if it supplies one, and the layout is inflated only
        // when it returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // The false argument keeps the inflater from attaching the layout to the container,
            // leaving that to the fragment system.
            rootView = inflater.inflate(R.layout.xs_mybook_local_fragment, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The root view is cleared before the base teardown, so findViewById() returns null from
        // here on.
        rootView = null;
        super.onDestroyView();
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged() on this fragment, which binds the views and runs init().
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either view can come back null if its id is missing from the layout; only emptyView is
        // null-checked before use.
        listView = ((LoadMoreListView) hasViews.findViewById(R.id.lmListViewLocal));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.llAddLocalBook));
        // A tap on the empty-state view opens search.
        if (emptyView != null) {
            emptyView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openSearch();
                }

            }
            );
        }
        // init() runs each time a view is created, after listView and emptyView are assigned, so
        // its setup runs again for every new view.
        init();
    }


    @Override
    @Subscribe
    public void updateLocalBook(UpdateLocalBookhEvent event) {
        super.updateLocalBook(event);
    }

    @Override
    @Subscribe
    public void removeBookEvent(final RemoveBookEvent event) {
        super.removeBookEvent(event);
    }

    @Override
    @Subscribe
    public void bookListChangeEvent(UpdateMyBookListEvent event) {
        super.bookListChangeEvent(event);
    }

    @Override
    @Subscribe
    public void importProgressEvent(FileImportProgressEvent event) {
        super.importProgressEvent(event);
    }

    @Override
    @Subscribe
    public void cacheChange(CacheChangeEvent event) {
        super.cacheChange(event);
    }

    @Override
    public void refreshList() {
        // The list is updated on the main thread even when queryBooks() calls refreshList() from a
        // background task.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                LocalBookFragment_.super.refreshList();
            }

        }
        );
    }

    @Override
    public void showAd() {
        // The ad view is touched only on the main thread after checkAds() has run in the
        // background.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                LocalBookFragment_.super.showAd();
            }

        }
        );
    }

    @Override
    public void dismissProgress() {
        // The progress dialog is hidden on the main thread, since the bus may deliver the update
        // event on any thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                LocalBookFragment_.super.dismissProgress();
            }

        }
        );
    }

    @Override
    public void queryBooks() {
        // Each call queues a separate task, so several events arriving together can start several
        // overlapping queries.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LocalBookFragment_.super.queryBooks();
                } catch (Throwable e) {
                    // Any throwable from the query goes to the default uncaught-exception handler,
                    // so the error is not lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void removeBook(final long bookId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // The base removeBook() then calls queryBooks(), which this class queues as a
                    // further background task.
                    LocalBookFragment_.super.removeBook(bookId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void checkAds() {
        // The ad check is queued like the other background methods, and its errors go to the same
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LocalBookFragment_.super.checkAds();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LocalBookFragment>
    {


        @Override
        public LocalBookFragment build() {
            // The builder makes the generated subclass, so the view binding and thread switching
            // above are in effect, and it passes on the arguments set on the builder.
            LocalBookFragment_ fragment_ = new LocalBookFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
