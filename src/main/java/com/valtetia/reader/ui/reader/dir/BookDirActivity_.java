/*
 * Extends the chapter-directory activity to fill in its intent extras, its view fields and its
 * reload click, and to move some calls onto the right thread. onCreate registers the instance with
 * its own view-change notifier and reads the extras before the superclass runs. setContentView
 * then fires that notifier, and onViewChanged binds the views and calls initViews. loadChapters
 * runs on a BackgroundExecutor thread, while the progress and chapter-display calls are posted to
 * the main looper.
 */
package com.valtetia.reader.ui.reader.dir;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.costum.android.widget.LoadMoreListView;
import com.valtetia.reader.MyApplication_;
import com.valtetia.reader.R;
import com.valtetia.reader.database.BooksTable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookDirActivity_
    extends BookDirActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by injectExtras_ and IntentBuilder_: the builder writes under these names
     * and the activity reads them back, so both sides must use the same strings.
     */
    public final static String EXTRA_BOOKS = "extraBooks";
    public final static String EXTRA_IS_FROM_DETAIL = "extraIsFromDetail";
    public final static String EXTRA_SORT = "extraSort";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread whichever
     * thread posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one so that registerOnViewChangedListener in
        // init_ attaches to it; the previous notifier is put back once super.onCreate returns.
        // Extras are injected before super.onCreate, so the superclass already sees book,
        // reverseSort and sort.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.xs_book_dir_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies only after the layout is set, so the lookups in
        // onViewChanged find the new hierarchy.
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static IntentBuilder_ intentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intentBuilder(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Platforms before API 5 do not dispatch onBackPressed themselves
                if ((SdkVersionHelper.getSdkInt() < 5)&&(event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event) ;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null, and the reload button only gets
        // its listener if it exists.
        listView = ((LoadMoreListView) hasViews.findViewById(R.id.lmListView));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.llFailed));
        View view = hasViews.findViewById(R.id.btnReload);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onRefreshClick();
                }

            });
        }
        initViews();
    }

    /**
     * Each extra is copied only when its key is present, so a missing key keeps the field's
     * current value, and a null extras bundle changes nothing. The from-detail flag is stored into
     * reverseSort.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_BOOKS)) {
                book = ((BooksTable) extras_.getSerializable(EXTRA_BOOKS));
            }
            if (extras_.containsKey(EXTRA_IS_FROM_DETAIL)) {
                reverseSort = extras_.getBoolean(EXTRA_IS_FROM_DETAIL);
            }
            if (extras_.containsKey(EXTRA_SORT)) {
                sort = extras_.getInt(EXTRA_SORT);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so that a replacement intent updates book, reverseSort and sort.
        injectExtras_();
    }

    @Override
    public void showProgress() {
        // Returns at once, and the superclass method runs later on the main thread, so callers may
        // be on any thread; showChapters and hideProgress work the same way.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                BookDirActivity_.super.showProgress();
            }

        });
    }

    @Override
    public void showChapters() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                BookDirActivity_.super.showChapters();
            }

        });
    }

    @Override
    public void hideProgress() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                BookDirActivity_.super.hideProgress();
            }

        });
    }

    @Override
    public void loadChapters(final int sort, final boolean reverse) {
        // Runs the superclass load on a background thread with an empty id and serial and no
        // delay. Any Throwable is handed to the default uncaught-exception handler instead of
        // being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BookDirActivity_.super.loadChapters(sort, reverse);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, BookDirActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, and the fragment is kept so
            // startForResult can route the result back to it.
            super(fragment.getActivity(), BookDirActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment start passes no options, and an Activity context starts for a result with
            // lastOptions. Any other context starts the activity plainly, with no request code and
            // so no result.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof android.app.Activity) {
                    ((android.app.Activity) context).startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
        }

        public IntentBuilder_ setBooks(BooksTable books) {
            return super.extra(EXTRA_BOOKS, books);
        }

        public IntentBuilder_ setFromDetail(boolean fromDetail) {
            return super.extra(EXTRA_IS_FROM_DETAIL, fromDetail);
        }

        public IntentBuilder_ setSort(int sort) {
            return super.extra(EXTRA_SORT, sort);
        }

    }

}
