/*
 * Connects the settings screen to Android: it assigns the preferences, the application and the
 * book-id extra, finds every view, attaches click and check listeners, and then calls setupViews.
 * onCreate runs init_ before super.onCreate so that injection can use app, and the later
 * setContentView call fires onViewChanged through this instance's notifier. The base methods that
 * must run on the UI thread are re-routed through a main-looper Handler, and reportStat goes
 * through BackgroundExecutor. Each route ends in a super* helper that runs the base body.
 * IntentBuilder_ builds the intent that opens this screen and puts the book id under
 * EXTRA_BOOK_ID.
 */
package com.valtetia.reader.ui.reader.option;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.valtetia.reader.MyApplication_;
import com.valtetia.reader.R;
import com.valtetia.reader.pref.ReaderPref_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReadOptionActivity_
        extends ReadOptionActivity
        implements HasViews, OnViewChangedListener {

    /**
     * injectExtras_ reads this key and IntentBuilder_.bookId writes it, so both sides must use
     * this constant.
     */
    public final static String EXTRA_BOOK_ID = "extraBookId";
    /**
     * This notifier belongs to this instance. init_ registers onViewChanged on it, and each
     * setContentView call fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * The handler is bound to the main looper, so every posted task runs on the UI thread,
     * whichever thread posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This installs this instance's notifier so that the registration in init_ attaches to it;
        // the previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        // The base onCreate calls injectDependencies, which depends on the app value set in init_.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The content is set only after injection and the title, so onViewChanged and setupViews
        // see an injected statRequest.
        setContentView(R.layout.xs_read_option_activity);
    }

    private void init_(Bundle savedInstanceState) {
        pref = new ReaderPref_(this);
        // This registers with whichever notifier is currently installed, which onCreate has just
        // made this instance's own.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        app = MyApplication_.getInstance();
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // If the key is missing, bookId keeps its previous value, which is null for a new
        // activity.
        if (extras_ != null && extras_.containsKey(EXTRA_BOOK_ID)) {
            bookId = extras_.getString(EXTRA_BOOK_ID);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant fires onViewChanged, so each content replacement finds the
        // views again, reattaches the listeners and reruns setupViews.
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged((HasViews) this);
    }

    public static ReadOptionActivity_.IntentBuilder_ intentFor(Context context) {
        return new ReadOptionActivity_.IntentBuilder_(context);
    }

    public static ReadOptionActivity_.IntentBuilder_ intentFor(Fragment fragment) {
        return new ReadOptionActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // The platform dispatches onBackPressed only from API level 5 onward. On older
                // versions the first back press is routed here by hand, and repeated key events
                // are ignored.
                if (SdkVersionHelper.getSdkInt() < 5
                        && event.getRepeatCount() == 0) {
                    onBackPressed();
                }
                break;
            }
            default:
                break;
        }
        // The key event always continues to the superclass, including after a manual onBackPressed
        // call.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are filled before the listeners and setupViews use them. An id missing from
        // the layout leaves its field null.
        saveButton = ((Button) hasViews.findViewById(R.id.btnScreenSave));
        systemButton = ((Button) hasViews.findViewById(R.id.btnScreenSystem));
        twoMinButton = ((Button) hasViews.findViewById(R.id.btnScreenTwo));
        stConvertBox = ((CheckBox) hasViews.findViewById(R.id.cbStConvert));
        tenMinButton = ((Button) hasViews.findViewById(R.id.btnScreenTen));
        shiftAnimationView = ((ImageView) hasViews.findViewById(R.id.ivShiftAnimation));
        nonAnimationView = ((ImageView) hasViews.findViewById(R.id.ivNonAnimation));
        fullScreenBox = ((CheckBox) hasViews.findViewById(R.id.cbFullScreen));
        slideAnimationView = ((ImageView) hasViews.findViewById(R.id.ivSlideAnimation));
        fiveMinButton = ((Button) hasViews.findViewById(R.id.btnScreenFive));
        volumeKeyBox = ((CheckBox) hasViews.findViewById(R.id.cbVolumn));
        {
            // A listener is attached only when its view exists in the current layout.
            View view = hasViews.findViewById(R.id.btnScreenTen);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setTimeoutTenMin();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.llSlideAnimation);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectSlideAnimation();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.llShiftAnimation);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectShiftAnimation();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.btnScreenSystem);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setTimeoutMinimal();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.btnScreenTwo);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setTimeoutTwoMin();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.btnScreenFive);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setTimeoutFiveMin();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.llNonAnimation);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectNonAnimation();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.btnScreenSave);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setTimeoutDisabled();
                    }
                });
            }
        }
        {
            // The check listeners pass the new state to the base-class handlers, which write it to
            // the preferences.
            View view = hasViews.findViewById(R.id.cbStConvert);
            if (view != null) {
                CheckBox checkBox = ((CheckBox) view);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        onStConvertChanged(isChecked);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.cbVolumn);
            if (view != null) {
                CheckBox checkBox = ((CheckBox) view);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        onVolumeKeyChanged(isChecked);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.cbFullScreen);
            if (view != null) {
                CheckBox checkBox = ((CheckBox) view);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        onFullScreenChanged(isChecked);
                    }
                });
            }
        }
        // This runs last, after every field and listener is in place, so the check listeners are
        // already active when syncCheckBoxes sets the boxes.
        setupViews();

    }

    @Override
    public void updateTimeoutButtons() {
        // The call always posts, even on the UI thread, so the redraw happens after the current
        // event and reads the preference at that moment.
        handler.post(new Runnable() {
            @Override
            public void run() {
                superUpdateTimeoutButtons();
            }
        });
    }

    @Override
    public void syncCheckBoxes() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                superSyncCheckBoxes();
            }
        });
    }

    @Override
    public void updateAnimationViews() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                superUpdateAnimationViews();
            }
        });
    }

    @Override
    public void reportStat(String bookId) {
        // The statistics request runs on BackgroundExecutor's threads, off the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    superReportStat(bookId);
                } catch (Throwable e) {
                    // Only throwables that are not Exceptions get here, because the base method
                    // catches Exception; they are handed to the process-wide default uncaught
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * A fluent builder for the Intent that opens this activity, created from either a Context or a
     * Fragment.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<ReadOptionActivity_.IntentBuilder_> {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, ReadOptionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is used as the context, so the fragment must be
            // attached when the builder is created.
            super(fragment.getActivity(), ReadOptionActivity_.class);
            this.fragment = fragment;
        }

        public ReadOptionActivity_.IntentBuilder_ bookId(String bookId) {
            return super.extra(EXTRA_BOOK_ID, bookId);
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment is preferred so the result is delivered to it. A non-Activity context
            // cannot receive results, so it falls back to startActivity and the requestCode is not
            // used.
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

    }


    /**
     * These helpers call the base bodies directly. Calling the overridden methods instead would
     * post or schedule the work again rather than run it.
     */
    void superUpdateTimeoutButtons() {
        super.updateTimeoutButtons();
    }

    void superReportStat(String bookId) {
        super.reportStat(bookId);
    }

    void superSyncCheckBoxes() {
        super.syncCheckBoxes();
    }

    void superUpdateAnimationViews() {
        super.updateAnimationViews();
    }

}
