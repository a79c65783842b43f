/*
 * Subclass of CrWebViewActivity that wires fields, views, intent extras and threading around the
 * superclass logic. onCreate installs this instance's OnViewChangedNotifier so that init_ can
 * register the activity with it, and init_ then reads the URL and keyword extras. Each
 * setContentView variant fires that notifier, so onViewChanged binds the web view, ad view,
 * add-book button and progress bar before calling afterViews. UI-updating overrides repost to the
 * main thread through handler_, while loadWithUserAgent and loadAd run the superclass work on
 * BackgroundExecutor. IntentBuilder_ puts its extras under the same keys that readIntentExtras
 * reads.
 */
package com.valtetia.reader.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valtetia.reader.MyApplication_;
import com.valtetia.reader.R;
import com.valtetia.reader.ui.base.view.AdItemView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CrWebViewActivity_
    extends CrWebViewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key for the starting URL; setUrl writes it and readIntentExtras copies it into url.
     */
    public final static String EXTRA_URL = "extraUrl";
    /**
     * Key for the search keyword; setKeyWord writes it and readIntentExtras copies it into
     * keyWord.
     */
    public final static String EXTRA_KEY_WORD = "extraKeyWord";
    /**
     * Notifier owned by this instance; only listeners registered while it is the current notifier
     * are told when the content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * calls the posting method.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration in init_ lands on it; the
        // previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so application, url and keyWord are already set when
        // superclass code reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the setContentView(int) override below, which triggers onViewChanged and so
        // afterViews.
        setContentView(R.layout.cr_web_view_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        application = MyApplication_.getInstance();
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Without this notification onViewChanged never runs and the view fields stay null.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    /**
     * Typical use: intent(activity).setKeyWord(keyword).start() opens this screen with keyWord
     * filled in.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * Fragment variant; startForResult then starts through the fragment so the result is delivered
     * to it.
     */
    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent mEvent) {
        // Older platforms need the back key routed to onBackPressed by hand
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Only the first press of a held key calls onBackPressed, not the
                    // auto-repeats.
                    if (mEvent.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        // The event still reaches the superclass in every case, whatever the SDK level.
        return super.onKeyDown(keyCode, mEvent);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout; of these four fields only
        // ivSearchAddBook is null-checked here.
        wvContent = ((WebView) hasViews.findViewById(R.id.wvContent));
        adItemView = ((AdItemView) hasViews.findViewById(R.id.adItemView));
        ivSearchAddBook = ((ImageView) hasViews.findViewById(R.id.ivSearchAddBook));
        pbBar = ((ProgressBar) hasViews.findViewById(R.id.pbBar));
        if (ivSearchAddBook!= null) {
            ivSearchAddBook.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CrWebViewActivity_.this.addBook();
                }

            }
            );
        }
        // Called only after all four view fields are assigned, so afterViews can use them.
        afterViews();
    }

    private void readIntentExtras() {
        // With no extras, or a key absent, url and keyWord keep their previous values instead of
        // being cleared.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_URL)) {
                url = extras_.getString(EXTRA_URL);
            }
            if (extras_.containsKey(EXTRA_KEY_WORD)) {
                keyWord = extras_.getString(EXTRA_KEY_WORD);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so url and keyWord follow the newest intent.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public void updateAddBookButton() {
        // Posting instead of calling directly lets background work such as loadWithUserAgent
        // update views; this method returns before the update has run.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                CrWebViewActivity_.super.updateAddBookButton();
            }

        }
        );
    }

    @Override
    public void showProgressBar() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                CrWebViewActivity_.super.showProgressBar();
            }

        }
        );
    }

    @Override
    public void hideProgressBar() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                CrWebViewActivity_.super.hideProgressBar();
            }

        }
        );
    }

    @Override
    public void showAddBookResult() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                CrWebViewActivity_.super.showAddBookResult();
            }

        }
        );
    }

    @Override
    public void updateCurrentUrl(final String curUrl) {
        // curUrl is final so the posted runnable can capture it and hand it to the superclass on
        // the main thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                CrWebViewActivity_.super.updateCurrentUrl(curUrl);
            }

        }
        );
    }

    @Override
    public void loadWithUserAgent(final String ua) {
        // The superclass load runs on a background thread, so this call returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CrWebViewActivity_.super.loadWithUserAgent(ua);
                } catch (Throwable e) {
                    // Hands any failure to the default uncaught-exception handler so it is not
                    // swallowed inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
                }
            }

        }
        );
    }

    @Override
    public void loadAd() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // Same pattern as loadWithUserAgent: background execution with failures passed
                    // to the default handler.
                    CrWebViewActivity_.super.loadAd();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
                }
            }

        }
        );
    }

    /**
     * Collects extras into an intent aimed at CrWebViewActivity_ and starts it from the context or
     * fragment given to its constructor.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor; startForResult checks it first.
         */
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CrWebViewActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment has to be attached
            // when the builder is created.
            super(fragment.getActivity(), CrWebViewActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                // A plain Context cannot start for a result, so a non-activity context falls back
                // to startActivity and requestCode is dropped.
                if (context instanceof android.app.Activity) {
                    ((android.app.Activity) context).startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
        }

        public IntentBuilder_ setUrl(String value) {
            // Stores the value under EXTRA_URL, the key readIntentExtras looks for.
            return super.extra(EXTRA_URL, value);
        }

        public IntentBuilder_ setKeyWord(String value) {
            // Stores the value under EXTRA_KEY_WORD, which CrWebViewActivity_ reads into keyWord.
            return super.extra(EXTRA_KEY_WORD, value);
        }

    }

}
