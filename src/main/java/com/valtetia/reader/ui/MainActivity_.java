/*
 * Subclass launched in place of MainActivity. It assigns app before the parent's onCreate and sets
 * the layout after it. It sends both dialog methods through a main-looper Handler so any thread
 * can call them. IntentBuilder_ can add an int extra under "intExtra".
 */
package com.valtetia.reader.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.valtetia.reader.MyApplication_;
import com.valtetia.reader.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public final class MainActivity_
    extends MainActivity
{
    public static final String INT_EXTRA_EXTRA = "intExtra";

    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // app must be set before MainActivity.onCreate builds the object graph from it.
        app = MyApplication_.getInstance();
        super.onCreate(savedInstanceState);
        // The fragment transaction committed in the parent's onCreate runs later, so the flContent
        // container from this layout exists by then.
        setContentView(R.layout.xs_main_activity);
    }

    public static IntentBuilder_ createIntentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void showProgressDialog(final String message) {
        // Posted even when called on the main thread. Show and hide keep their call order because
        // both go through the same queue.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MainActivity_.super.showProgressDialog(message);
            }
        });
    }

    @Override
    public void hideProgressDialog() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MainActivity_.super.hideProgressDialog();
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
        }

        public IntentBuilder_ intExtra(int intExtra) {
            return super.extra(INT_EXTRA_EXTRA, intExtra);
        }

        @Override
        public void startForResult(int requestCode) {
            context.startActivity(intent);
        }
    }
}
