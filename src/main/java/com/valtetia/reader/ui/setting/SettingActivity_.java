/*
 * Concrete SettingActivity that the annotations rely on. Before the parent onCreate it fills pref
 * and app and registers itself for view-change callbacks. It then sets the layout, which fires
 * onViewChanged. That callback looks up tvVersion and the llStatement, llFeedback, llCache and
 * llShare rows, attaches click listeners that call the parent's handlers, and calls showVersion.
 * showToast is posted onto the main looper. IntentBuilder_ starts this activity from a context or
 * a fragment.
 */
package com.valtetia.reader.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetia.reader.MyApplication_;
import com.valtetia.reader.R;
import com.valtetia.reader.pref.ReaderPref_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_
        extends SettingActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration inside init_ go to this instance's notifier_; the
        // previous notifier is put back once super.onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        init_(savedInstanceState);
        // The parent onCreate builds the object graph from app, so init_ has to run first.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so listeners are bound after the dependencies are injected.
        // setContentView then triggers onViewChanged.
        setContentView(R.layout.cr_setting_activity);
    }

    private void init_(Bundle savedInstanceState) {
        pref = new ReaderPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
    }

    /**
     * Each setContentView overload notifies the listener, so views are looked up again whenever
     * the content changes.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ builder(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ builder(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, the first back press with no repeats calls onBackPressed directly. The
        // result always comes from the parent onKeyDown.
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is looked up by id. If one is absent from the layout, its null check skips it
        // and no listener is set.
        versionView = ((TextView) hasViews.findViewById(R.id.tvVersion));
        if (versionView != null) {
            versionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.showChannel();
                }
            });
        }
        View view_statement = hasViews.findViewById(R.id.llStatement);
        if (view_statement != null) {
            view_statement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.openStatement();
                }
            });
        }
        View view_feedback = hasViews.findViewById(R.id.llFeedback);
        if (view_feedback != null) {
            view_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.openFeedback();
                }
            });
        }
        View view_cache = hasViews.findViewById(R.id.llCache);
        if (view_cache != null) {
            view_cache.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.clearCache();
                }
            });
        }
        View view_share = hasViews.findViewById(R.id.llShare);
        if (view_share != null) {
            view_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.share();
                }
            });
        }
        // Called after the lookups so versionView has been assigned by the time the version is
        // written.
        showVersion();
    }

    @Override
    public void showToast(final String msg) {
        // The toast is always posted, even when already on the main thread, so it appears after
        // the current message finishes.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // Calling the parent method directly avoids posting again through this override.
                SettingActivity_.super.showToast(msg);
            }
        });
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SettingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context for the intent, and the fragment
            // is kept for startForResult.
            super(fragment.getActivity(), SettingActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Results go to the fragment if there is one, otherwise to an activity context. Any
            // other context starts the activity with no result.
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

    }

}
