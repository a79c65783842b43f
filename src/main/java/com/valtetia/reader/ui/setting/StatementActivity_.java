/*
 * Concrete StatementActivity used to launch the statement screen. onCreate swaps in its own
 * view-change notifier around the parent onCreate and then sets the statement layout. The
 * setContentView overloads notify that notifier, though this class registers no listener.
 * IntentBuilder_ starts the activity from a context or fragment, routing results to the fragment
 * when one was given.
 */
package com.valtetia.reader.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valtetia.reader.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StatementActivity_
        extends StatementActivity
        implements HasViews
{

    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is active only while init_ and the parent onCreate run; the previous one
        // is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate, so the base class setup finishes first.
        setContentView(R.layout.xs_statement_activity);
    }

    /**
     * Empty: the parent class has no annotated fields to fill in before onCreate.
     */
    private void init_(Bundle savedInstanceState) {
    }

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
        // Below SDK 5, a first, non-repeated back press calls onBackPressed directly. The parent's
        // onKeyDown still decides the return value.
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, StatementActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is used as the intent context; the fragment is kept so
            // results can go back to it.
            super(fragment.getActivity(), StatementActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Results go to the fragment if present, otherwise to an activity context. A
            // non-activity context starts the activity with no result.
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
