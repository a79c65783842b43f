/*
 * Wires FileScanActivity to its layout, dependencies and threads. onCreate sets the application
 * field and registers for view callbacks before the superclass onCreate, then sets the content
 * view. Every setContentView variant fires onViewChanged, which looks up the views, attaches click
 * listeners that call goUp, importSelected, startScan and stopScan, and finally calls initViews.
 * UI-updating methods are re-posted to the main looper, while scanFolder, loadCurrentFolder and
 * importBooks run on BackgroundExecutor, so background work can call the UI methods directly.
 * IntentBuilder_ launches the activity from a Context or a support Fragment.
 */
package com.valtetia.reader.ui.sdfile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.costum.android.widget.LoadMoreListView;
import com.squareup.otto.Subscribe;
import com.valtetia.reader.MyApplication_;
import com.valtetia.reader.R;
import com.valtetia.reader.otto.event.FileImportProgressEvent;

import java.io.File;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FileScanActivity_ extends FileScanActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Private notifier for this activity: onViewChanged is registered on it in onCreate, and each
     * setContentView fires it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler bound to the main looper, so the UI methods below run on the main thread whatever
     * thread calls them.
     */
    private android.os.Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this activity's own one so that
        // registerOnViewChangedListener in initDependencies attaches to viewChangedNotifier_. The
        // previous notifier is restored after super.onCreate so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Runs before super.onCreate, so the application field is already set when the superclass
        // onCreate runs.
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only after super.onCreate has returned, so onViewChanged, and with it initViews,
        // runs after the superclass has set up its state.
        setContentView(R.layout.xs_sdfile_file_scan_activity);
    }

    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        application = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is in place lets onViewChanged find the views; the two
        // overloads below follow the same order.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static FileScanActivity_.IntentBuilder_ intent(android.content.Context context) {
        return new FileScanActivity_.IntentBuilder_(context);
    }

    public static FileScanActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new FileScanActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the platform does not route the back key to onBackPressed, so it is
        // called here for the first press only (repeat count 0); the event is still passed on to
        // the superclass.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null if the layout lacks that id, and the listeners below are
        // attached only to views that were found.
        pathText = ((TextView) hasViews.findViewById(R.id.tvCurrentDir));
        headerLayout = ((LinearLayout) hasViews.findViewById(R.id.llPre));
        stopButton = ((Button) hasViews.findViewById(R.id.btnScanStop));
        importButton = ((Button) hasViews.findViewById(R.id.btnStartImport));
        viewFlipper = ((ViewFlipper) hasViews.findViewById(R.id.vfContent));
        scanButton = ((Button) hasViews.findViewById(R.id.btnScanStart));
        browseLayout = ((LinearLayout) hasViews.findViewById(R.id.llScanStart));
        scannedCountText = ((TextView) hasViews.findViewById(R.id.tvScanNum));
        fileListView = ((LoadMoreListView) hasViews.findViewById(R.id.lmListViewSdFile));
        resultText = ((TextView) hasViews.findViewById(R.id.tvScanNumTips));
        foundCountText = ((TextView) hasViews.findViewById(R.id.tvTxtNum));
        scanProgressLayout = ((LinearLayout) hasViews.findViewById(R.id.llScanStopBlock));
        resultListView = ((LoadMoreListView) hasViews.findViewById(R.id.lmListViewScanResult));
        if (headerLayout != null) {
            headerLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    goUp();
                }
            });
        }
        if (importButton != null) {
            importButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    importSelected();
                }
            });
        }
        if (scanButton != null) {
            scanButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    startScan();
                }
            });
        }
        if (stopButton != null) {
            stopButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    stopScan();
                }
            });
        }
        // Called last so initViews sees every view field assigned and every listener attached.
        initViews();
    }

    @Override
    @Subscribe
    public void importProgressEvent(FileImportProgressEvent event) {
        super.importProgressEvent(event);
    }

    @Override
    public void showScanResult() {
        // Posted even when already on the main thread, so the superclass method always runs later,
        // not inside this call.
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                FileScanActivity_.super.showScanResult();
            }
        });
    }

    @Override
    public void showFiles(final List<File> contents) {
        // The contents list is captured by reference, so changes made to it before the post runs
        // are visible to showFiles.
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                FileScanActivity_.super.showFiles(contents);
            }
        });
    }

    @Override
    public void showResults() {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                FileScanActivity_.super.showResults();
            }
        });
    }

    @Override
    public void showProgressDialog(final String msg) {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                FileScanActivity_.super.showProgressDialog(msg);
            }
        });
    }

    @Override
    public void dismissProgressAndFinish() {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                FileScanActivity_.super.dismissProgressAndFinish();
            }
        });
    }

    @Override
    public void updateScanCount() {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                FileScanActivity_.super.updateScanCount();
            }
        });
    }

    @Override
    public void scanFolder(final File dirs) {
        // Runs the superclass scan on BackgroundExecutor and returns at once; anything thrown is
        // handed to the default uncaught exception handler with the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FileScanActivity_.super.scanFolder(dirs);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void loadCurrentFolder() {
        // Uses the same pattern as scanFolder: the folder load leaves the caller's thread, and
        // failures go to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FileScanActivity_.super.loadCurrentFolder();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void importBooks() {
        // The import also runs off the caller's thread, so callers must not expect it to be
        // finished when this returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FileScanActivity_.super.importBooks();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builds the Intent for FileScanActivity_. When created from a Fragment, it keeps the fragment
     * so results can be delivered to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<FileScanActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragment_;

        public IntentBuilder_(android.content.Context context) {
            super(context, FileScanActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // fragment.getActivity() supplies the Context, so the fragment must be attached to an
            // activity when the builder is created.
            super(fragment.getActivity(), FileScanActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment takes priority so that onActivityResult reaches the fragment. Otherwise
            // an Activity context starts for result with the stored options, and any other Context
            // can only start the activity plainly, dropping requestCode.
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
