/*
 * Lets the user browse external storage for folders and txt files, or scan the current folder tree
 * for txt files, and imports the chosen files as books. Browsing fills the first child of the view
 * flipper. startScan switches to the second child, walks the tree recursively while updating the
 * counters, then shows the sorted results. Importing posts a progress event per file on the bus,
 * then one update event, and closes the screen. The scanning flag and the shared result list are
 * the state that the walk and the display both use.
 */
package com.valtetia.reader.ui.sdfile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.costum.android.widget.LoadMoreListView;
import com.squareup.otto.Bus;
import com.valtetia.reader.MyApplication;
import com.valtetia.reader.R;
import com.valtetia.reader.base.ExternalStorageHelper;
import com.valtetia.reader.base.ImportBookHelper;
import com.valtetia.reader.helper.FileSortHelper;
import com.valtetia.reader.otto.event.FileImportProgressEvent;
import com.valtetia.reader.otto.event.UpdateLocalBookhEvent;
import com.valtetia.reader.ui.base.BaseActionBarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 导入本地txt：浏览文件夹，扫描txt文件并导入书架
 */
public class FileScanActivity extends BaseActionBarActivity {

    MyApplication application;

    TextView pathText;
    LinearLayout headerLayout;
    Button stopButton;
    Button importButton;
    ViewFlipper viewFlipper;
    Button scanButton;
    LinearLayout browseLayout;
    TextView scannedCountText;
    LoadMoreListView fileListView;
    TextView resultText;
    TextView foundCountText;
    LinearLayout scanProgressLayout;
    LoadMoreListView resultListView;

    @Inject
    FileScanAdapter fileAdapter;
    @Inject
    FileScanAdapter resultAdapter;
    @Inject
    ImportBookHelper importBookHelper;
    @Inject
    FileSortHelper fileSortHelper;
    @Inject
    ExternalStorageHelper externalStorageHelper;
    @Inject
    Bus bus;

    File currentDir;
    /**
     * Read before each entry of the walk; stopScan clears it so every level of the recursion
     * returns at its next entry.
     */
    volatile boolean scanning;
    int scannedCount;
    /**
     * Every read and change holds this list's own lock; showScanResult works on a copy.
     */
    final List<File> scanResults = new ArrayList<File>();
    /**
     * Replaced by a new list before each import, so a single-file import and a scan import never
     * mix.
     */
    List<File> selectedFiles = new ArrayList<File>();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, after super.onCreate, so the @Inject fields are still null before
        // this line.
        application.getObjectGraph().plus(new FileScanActivityModule(this)).inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while in front, so bus events posted while paused do not reach this
        // screen.
        bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    void initViews() {
        fileListView.setAdapter(fileAdapter);
        resultListView.setAdapter(resultAdapter);
        currentDir = externalStorageHelper.getExternalRoot();
        loadCurrentFolder();
    }

    /** A folder opens; a txt file is imported on its own. */
    public void openFolder(File file) {
        if (file.isDirectory()) {
            currentDir = file;
            loadCurrentFolder();
        } else if (file.getName().endsWith(".txt")) {
            selectedFiles = new ArrayList<File>();
            selectedFiles.add(file);
            importBooks();
        }
    }

    void goUp() {
        File parent = currentDir.getParentFile();
        // A null parent (the file system root) or an unreadable one leaves the current folder
        // unchanged.
        if (parent != null && parent.canRead()) {
            currentDir = parent;
            loadCurrentFolder();
        }
    }

    void loadCurrentFolder() {
        List<File> contents = new ArrayList<File>();
        // listFiles gives null for an unreadable folder; the list then stays empty and an empty
        // folder is shown.
        File[] files = currentDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isHidden() && (file.isDirectory() || file.getName().endsWith(".txt"))) {
                    contents.add(file);
                }
            }
        }
        fileSortHelper.sort(contents, FileSortHelper.SORT_BY_NAME);
        showFiles(contents);
    }

    void showFiles(List<File> contents) {
        pathText.setText(currentDir.getAbsolutePath());
        fileAdapter.setFiles(contents);
        fileAdapter.notifyDataSetChanged();
        viewFlipper.setDisplayedChild(0);
    }

    void startScan() {
        scanning = true;
        // Counters and results are reset before the results page shows, so a second scan starts
        // from zero.
        scannedCount = 0;
        synchronized (scanResults) {
            scanResults.clear();
        }
        showResults();
        // Runs on the calling thread and returns only when the tree is fully walked or the flag
        // was cleared.
        scanFolder(currentDir);
    }

    void stopScan() {
        scanning = false;
    }

    void scanFolder(File dir) {
        scan(dir);
        // Cleared even when the walk ends on its own, so the flag is false once the results are
        // shown.
        scanning = false;
        showScanResult();
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!scanning) {
                return;
            }
            if (file.isDirectory()) {
                scan(file);
            } else {
                // Counts every file, txt or not, but no folders. Example: a.txt, b.md and a
                // subfolder holding c.txt give 3 scanned and 2 found.
                scannedCount++;
                if (file.getName().endsWith(".txt")) {
                    synchronized (scanResults) {
                        scanResults.add(file);
                    }
                }
            }
            // Called after each entry, folders included, so the counters move during the walk.
            updateScanCount();
        }
    }

    /** The scanning page: progress shown, import waits for the result. */
    void showResults() {
        scanProgressLayout.setVisibility(View.VISIBLE);
        importButton.setEnabled(false);
        resultAdapter.setFiles(new ArrayList<File>());
        resultAdapter.notifyDataSetChanged();
        viewFlipper.setDisplayedChild(1);
    }

    void updateScanCount() {
        scannedCountText.setText(String.valueOf(scannedCount));
        synchronized (scanResults) {
            foundCountText.setText(String.valueOf(scanResults.size()));
        }
    }

    void showScanResult() {
        updateScanCount();
        scanProgressLayout.setVisibility(View.GONE);
        List<File> found;
        synchronized (scanResults) {
            // Copied under the lock so sorting and the adapter use a list that the walk can no
            // longer change.
            found = new ArrayList<File>(scanResults);
        }
        fileSortHelper.sort(found, FileSortHelper.SORT_BY_NAME);
        resultText.setText(String.valueOf(found.size()));
        resultAdapter.setFiles(found);
        resultAdapter.notifyDataSetChanged();
        importButton.setEnabled(found.size() > 0);
    }

    void importSelected() {
        selectedFiles = new ArrayList<File>();
        // Takes every file in the result list; this screen offers no per-file selection.
        for (int i = 0; i < resultAdapter.getCount(); i++) {
            selectedFiles.add(resultAdapter.getFile(i));
        }
        if (selectedFiles.size() > 0) {
            importBooks();
        }
    }

    void importBooks() {
        for (File file : selectedFiles) {
            bus.post(new FileImportProgressEvent(file.getName()));
            importBookHelper.importBook(file.getAbsolutePath());
        }
        // Sent once after all files are imported, so the shelf reloads a single time.
        bus.post(new UpdateLocalBookhEvent());
        dismissProgressAndFinish();
    }

    public void importProgressEvent(FileImportProgressEvent event) {
        showProgressDialog(String.format(getString(R.string.cr_dlg_import_msg), event.filePath));
    }

    void showProgressDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        // Created once and then reused; it cannot be cancelled, so it stays up while the import
        // runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    void dismissProgressAndFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        finish();
    }
}
