/*
 * Runs the book reading screen: it paginates chapter text, shows it in the page view, and crosses
 * into the neighbouring chapter when the reader pages past either end. loadChapter resolves a
 * chapter sort against the directory list, then fetches and paginates the chapter on a background
 * thread. It then starts loads of both neighbours and hands off to showChapterPages on the UI
 * thread. The caches keyed by sort, and prevSortMap and nextSortMap keyed by the chapter a
 * neighbour was loaded for, let onNextPage and onPreviousPage switch chapters without fetching.
 * Every page drawn saves the reading position. The wake lock and the bus registration follow
 * onResume and onPause.
 */
package com.valtetia.reader.ui.reader;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.valtetia.reader.MyApplication;
import com.valtetia.reader.R;
import com.valtetia.reader.base.BookPageHelper;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.base.SystemHelper;
import com.valtetia.reader.bean.ChapterContent;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.database.BookContentTableDao;
import com.valtetia.reader.database.BookDirTable;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.log.DebugLog;
import com.valtetia.reader.otto.event.AdReadingCloseEvent;
import com.valtetia.reader.otto.event.AdReadingOpenEvent;
import com.valtetia.reader.otto.event.ChapterChangeEvent;
import com.valtetia.reader.otto.event.NextChapterEvent;
import com.valtetia.reader.otto.event.PreChapterEvent;
import com.valtetia.reader.pref.ReaderPref_;
import com.valtetia.reader.receiver.BatteryReceiver;
import com.valtetia.reader.request.AdsHttpRequest;
import com.valtetia.reader.request.ChapterContentHttpRequest;
import com.valtetia.reader.request.ChapterDirHttpRequest;
import com.valtetia.reader.request.StatHttpRequest;
import com.valtetia.reader.ui.base.BaseHideExActivity;
import com.valtetia.reader.ui.base.helper.ActivityHelper;
import com.valtetia.reader.ui.base.helper.AlertDialogHelper;
import com.valtetia.reader.ui.base.helper.ProgressDialogHelper;
import com.valtetia.reader.ui.base.view.AdItemView;
import com.valtetia.reader.ui.reader.dir.BookDirActivity_;
import com.valtetia.reader.ui.reader.view.BrightnessOptionItemView;
import com.valtetia.reader.ui.reader.view.FastItemView;
import com.valtetia.reader.ui.reader.view.FontOptionItemView;
import com.valtetia.reader.ui.reader.view.PageView;
import com.valtetia.reader.ui.reader.view.ReaderBgItemView;
import com.valtetia.reader.ui.reader.view.SpaceVerticalItemView;
import com.valtetia.reader.ui.search.CrWebViewActivity_;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import taobe.tec.jcc.JChineseConvertor;

@EActivity
public class BookReaderActivity extends BaseHideExActivity implements
        PageView.CallBack {

    private static final String TAG = "BookReaderActivity";

    /**
     * Stored values of the reader mode preference. toggleNightMode flips between them, and
     * applyNightMode treats any value other than NIGHT_MODE as normal.
     */
    private static final int NORMAL_MODE = 1;
    private static final int NIGHT_MODE = 2;

    /**
     * Created lazily in acquireWakeLock, and set back to null only when releaseWakeLock finds it
     * held.
     */
    PowerManager.WakeLock wakeLock = null;

    @ViewById
    SpaceVerticalItemView spaceView;

    @ViewById
    FontOptionItemView fontOption;

    @ViewById
    PageView pageView;

    @ViewById
    BrightnessOptionItemView brightnessOption;

    @ViewById
    LinearLayout menuLayout;

    @ViewById(R.id.bgItemView)
    ReaderBgItemView bgItemView;

    @ViewById
    LinearLayout toolLayout;

    @ViewById
    ImageView nightModeIcon;

    @ViewById
    TextView nightModeText;

    @ViewById
    FastItemView fastItem;

    @ViewById
    AdItemView adItem;

    /**
     * Requested chapter sort and 1-based page. restoreReadPosition may replace them with the
     * stored position, and saveReadProgress writes each saved position back into them.
     */
    @Extra
    public int sort;

    @Extra
    public int page;

    @Extra
    public BooksTable book;

    @Extra
    public boolean isUpdateAnimation;

    @Extra
    public boolean isFullScreenChange;

    /**
     * Chooses how onNewIntent treats a new intent and whether restoreReadPosition looks up the
     * stored position; it is only compared against fixed values in this class.
     */
    @Extra
    public int from;

    @ViewById
    ImageView tipView;

    /**
     * Sort of the chapter on screen. loadChapter sets it from the directory and the page callbacks
     * move it to a cached neighbour. The background loads copy it first, because it can change
     * while they run.
     */
    public int currentSort = 1;
    public List<BookDirTable> dirs = new ArrayList<BookDirTable>();

    /**
     * chapter and pages describe the chapter currently paginated. loadChapter sets pages to null
     * when the fetch returns no text, and showChapterPages then shows an error view.
     */
    ChapterContent chapter;
    /**
     * Set by the neighbour loads, with -1 meaning no neighbour was found; goPreChapter and
     * goNextChapter act only on positive values.
     */
    int prevSort = -1;
    int nextSort = -1;
    Vector<Vector<String>> pages = new Vector<Vector<String>>();
    /**
     * Keyed by chapter sort. Entries are written on background threads and read on the UI thread,
     * which is why the maps are wrapped as synchronized.
     */
    Map<Integer, ChapterContent> chapterCache = Collections.synchronizedMap(new HashMap<Integer, ChapterContent>());
    Map<Integer, Vector<Vector<String>>> pagesCache = Collections.synchronizedMap(new HashMap<Integer, Vector<Vector<String>>>());
    /**
     * Map a chapter sort to the neighbour loaded for it. For example, once both loads for chapter
     * 5 succeed, prevSortMap holds {5: 3} and nextSortMap holds {5: 8}. The page callbacks look
     * here before they scan dirs.
     */
    Map<Integer, Integer> prevSortMap = Collections.synchronizedMap(new HashMap<Integer, Integer>());
    Map<Integer, Integer> nextSortMap = Collections.synchronizedMap(new HashMap<Integer, Integer>());

    @Inject
    ChapterDirHttpRequest chapterDirRequest;
    @Inject
    public StatHttpRequest statRequest;
    @Inject
    ChapterContentHttpRequest chapterContentRequest;

    @Inject
    BooksTableDao booksDao;

    @Inject
    BookContentTableDao contentDao;

    @Pref
    ReaderPref_ readerPref;

    @App
    MyApplication application;

    @Inject
    MyBookHelper myBookHelper;

    @Inject
    AlertDialogHelper alertDialogHelper;

    @ViewById
    LinearLayout linkLayout;

    @ViewById
    TextView linkText;

    @ViewById
    ImageView linkIcon;

    @Inject
    Bus bus;

    @Inject
    SystemHelper systemHelper;

    @Inject
    AdsHttpRequest adsRequest;

    @ViewById
    LinearLayout toolBar;

    @Inject
    BaseUrls baseUrls;

    @Inject
    DisplayImageOptions displayOptions;

    @Inject
    ImageLoader imageLoader;

    /**
     * Shared by showProgress and hideProgress; hideProgress drops it, so the next showProgress
     * builds a fresh dialog.
     */
    ProgressDialog progressDialog = null;
    BatteryReceiver batteryReceiver;
    BookPageHelper pageHelper;

    BookDirTable currentDir = null;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Each branch reads only the extras it needs from the new intent. A from value matching no
        // branch changes nothing except from itself.
        if (null != intent) {
            from = intent.getIntExtra(BookReaderActivity_.EXTRA_FROM, -1);

            // This branch changes only how pages are presented. The animation is reapplied, and
            // initReader rebuilds the layout and reloads the chapter when the full-screen setting
            // changed.
            if (from == 64) {
                // 改动动画效果

                isUpdateAnimation = intent.getBooleanExtra(
                        BookReaderActivity_.EXTRA_IS_UPDATE_ANIMATION, false);
                isFullScreenChange = intent.getBooleanExtra(
                        BookReaderActivity_.EXTRA_IS_FULL_SCREEN_CHANGE, false);

                if (isUpdateAnimation) {
                    applyAnimation();
                }

                if (isFullScreenChange) {
                    initReader();
                }
            } else if (from == 63) {

                book = (BooksTable) intent.getExtras().getSerializable(
                        BookReaderActivity_.EXTRA_BOOKS);
                sort = intent.getIntExtra(BookReaderActivity_.EXTRA_SORT, 1);
                page = intent.getIntExtra(BookReaderActivity_.EXTRA_PAGE, 1);

                // The page helper gets the new book's first and last sort before the load starts.
                pageHelper.setFirstChapter(book.getFirst_sort());
                pageHelper.setChapterCount(book.getLast_sort());
                loadChapter(true, true, sort);

            } else if (from == 8) {

                // Reads the same extras as the branch above, but the page helper keeps the chapter
                // bounds it already had.
                book = (BooksTable) intent.getExtras().getSerializable(
                        BookReaderActivity_.EXTRA_BOOKS);
                sort = intent.getIntExtra(BookReaderActivity_.EXTRA_SORT, 1);
                page = intent.getIntExtra(BookReaderActivity_.EXTRA_PAGE, 1);

                loadChapter(true, true, sort);

            }
        }
    }

    private void acquireWakeLock() {
        try {
            // A preference value of 1 skips the lock. A positive value acquires it with that many
            // milliseconds as a timeout. Zero or less holds it until releaseWakeLock.
            long time = readerPref.getReadOptionScreenOffTime().get();
            if (time == 1) {
                return;
            }
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                        "BookReader");
                // Not reference counted, so acquiring again on each onResume still needs only one
                // release.
                wakeLock.setReferenceCounted(false);
            }

            if (time > 0) {
                wakeLock.acquire(time);
            } else {
                wakeLock.acquire();
            }
        } catch (Exception ex) {
            // Any failure is only printed, and the activity carries on without the lock.
            ex.printStackTrace();
        }
    }

    private void releaseWakeLock() {
        try {
            // Only a held lock is released and cleared. After a timed acquire has run out, the
            // lock object is kept and acquireWakeLock reuses it.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // initReader and the lifecycle callbacks use the injected helpers, so injection and the
        // orientation request come before super.onCreate runs.
        injectDependencies();

        applyOrientation();

        super.onCreate(savedInstanceState);

        // Paired with unregisterReceiver in onDestroy; a new receiver is created on each onCreate.
        registerBatteryReceiver();

    }

    void applyOrientation() {
        // Only a landscape preference changes anything. Other values leave the requested
        // orientation as it is, and asking again for the orientation already in force is skipped.
        int command = readerPref.getPageOrientation().get();

        int current = getRequestedOrientation();

        if (command == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (current != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    private void setControlsHidden(boolean hidden) {

        // With the full-screen preference on, showing the controls clears FLAG_FULLSCREEN so the
        // status bar appears with them, and hiding sets the flag again. With the preference off,
        // the window flags are left alone.
        boolean fullScreenChecked = readerPref.readIsFullScreen().get();

        if (!hidden) {
            if (fullScreenChecked) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }

            // The link row appears only when the current chapter has a non-empty source URL, which
            // openLinkInBrowser opens.
            if (currentDir != null
                    && !TextUtils.isEmpty(currentDir.getCurl())) {
                linkIcon.setVisibility(View.VISIBLE);
                linkLayout.setVisibility(View.VISIBLE);
                linkText.setText(currentDir.getCurl());
            } else {
                linkIcon.setVisibility(View.GONE);
                linkLayout.setVisibility(View.GONE);
            }

            toolBar.setVisibility(View.VISIBLE);
            toolLayout.setVisibility(View.VISIBLE);
        } else {

            if (fullScreenChecked) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            // Hiding closes every panel, while showing opens only the toolbar and tool layout; the
            // menu and the fast panel are opened only through showMenu and showFastItem.
            toolBar.setVisibility(View.GONE);
            toolLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.GONE);
            fastItem.setVisibility(View.GONE);

        }
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.xs_book_reader_activity, null);
    }

    private void injectDependencies() {
        // Extends the application graph with this activity's module and injects through the
        // generated adapter, which fills the @Inject fields.
        application.getObjectGraph()
                .plus(new BookReaderActivityModule(this)).inject(this);
    }

    void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver = new BatteryReceiver();
        registerReceiver(batteryReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wake lock and bus registration follow the resume and pause cycle, so chapter and ad
        // events are delivered only between onResume and onPause.
        MobclickAgent.onResume(this);
        acquireWakeLock();
        bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        releaseWakeLock();
        bus.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
    }

    @Override
    public void onBackPressed() {

        // Back first closes any open panel, and leaves the reader only when all three are closed.
        if (toolLayout.getVisibility() == View.VISIBLE
                || menuLayout.getVisibility() == View.VISIBLE
                || fastItem.getVisibility() == View.VISIBLE) {
            setControlsHidden(true);
        } else {

            finishReading();

        }

    }

    @UiThread
    void showAddToShelfDialog() {

        String title = getString(R.string.xs_dialog_add_mybook_title);
        String message = getString(R.string.xs_dialog_add_mybook_msg);

        alertDialogHelper.setContent(title, message);

        // Both buttons save the position and finish; only the positive one adds the book to the
        // shelf first.
        alertDialogHelper.setPositiveButton(
                getString(R.string.xs_dialog_add_mybook_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        myBookHelper.addBook(book);
                        // Runs after addBook. saveReadProgress updates only a row that already
                        // exists for this book's gid.
                        saveReadProgress();
                        ActivityHelper.getInstance().finishActivity(BookReaderActivity.this);
                    }
                });

        alertDialogHelper.setNegativeButton(
                getString(R.string.xs_dialog_add_mybook_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveReadProgress();
                        ActivityHelper.getInstance().finishActivity(BookReaderActivity.this);
                    }
                });

        alertDialogHelper.show();
    }

    void finishReading() {
        // A book with no row for its gid is not on the shelf. The reader then asks whether to add
        // it before leaving; otherwise it saves and finishes directly.
        List<BooksTable> list = booksDao.queryBuilder()
                .where(BooksTableDao.Properties.Gid.eq(book.getGid())).list();
        if (null == list || list.size() == 0) {
            showAddToShelfDialog();
        } else {
            saveReadProgress();
            ActivityHelper.getInstance().finishActivity(this);
        }
    }

    /**
     * Runs on a background thread and reads currentSort, chapter and pageView.pageNumber at that
     * moment. Any failure, including a null chapter, is swallowed so the save is skipped.
     */
    @Background
    void saveReadProgress() {
        try {
            List<BooksTable> list = booksDao.queryBuilder()
                    .where(BooksTableDao.Properties.Gid.eq(book.getGid())).list();
            if (null != list && list.size() > 0) {
                BooksTable savedBook = list.get(0);
                // Only the stored row is changed; the book object held by the activity keeps its
                // old read fields.
                savedBook.setRead_sort(currentSort);
                if (!TextUtils.isEmpty(chapter.chapter_name)) {
                    savedBook.setRead_chapter_name(chapter.chapter_name);
                }
                // drawCurrentPage and drawNextPage set the page view's pageNumber to the 1-based
                // index of the page shown.
                savedBook.setRead_page(pageView.pageNumber);
                booksDao.update(savedBook);
                DebugLog.d(TAG, "saveReadSort current sort:" + currentSort
                        + " page " + pageView.pageNumber);
                // Keeps the in-memory sort and page equal to what was stored. initReader loads
                // from sort when it runs again after an ad change.
                sort = currentSort;
                page = pageView.pageNumber;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void showHintOnce() {
        // The hint is shown on the first launch only, because the flag is cleared as soon as it is
        // shown. The click listener is set on every call, so a visible hint can be dismissed.
        if (readerPref.isFirstReader().get()) {
            tipView.setVisibility(View.VISIBLE);
            readerPref.isFirstReader().put(false);
        }

        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipView.setVisibility(View.GONE);
            }
        });
    }

    @Click
    void onExitClick() {
        finishReading();
    }

    @Click
    void openLinkInBrowser() {

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Opens the chapter link in a separate task. Any failure, including no app able to
            // handle the URL, is only printed.
            Uri content_url = Uri.parse(currentDir.getCurl());
            intent.setData(content_url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Click
    void openSearchInWeb() {
        // BaseUrls builds the search URL from the book name, and the URL is opened in the in-app
        // web view.
        String url = baseUrls.getTiebaSearchUrl(book.getName());
        CrWebViewActivity_.intent(this).setUrl(url).start();
    }


    /**
     * Runs after the views are bound, and again whenever an ad opens or closes, so each step here
     * is repeated on those rebuilds.
     */
    @AfterViews
    void initReader() {
        try {
            // The dialog is skipped once an ad change has set adShowing, matching the needProgress
            // false passed to loadChapter below.
            if (!adShowing) {
                showProgress();
            }

            pageHelper = BookPageHelper.getInstance(this);

            // Space reserved from the text area is the ad height, plus the stored status bar
            // height unless full-screen is on. Example: a status bar of 50 and an ad of 100
            // reserve 150, and full-screen reserves 100.
            if (readerPref.readIsFullScreen().get()) {
                pageHelper.layout(adHeight);
            } else {
                pageHelper.layout(readerPref.getStatusBarHeight().get()
                        + adHeight);
            }

            pageHelper.setFirstChapter(book.getFirst_sort());
            pageHelper.setChapterCount(book.getLast_sort());

            pageView.init(this, pageHelper);

            pageView.setCallBack(this);

            showHintOnce();

            initFontOption();

            initBgItem();

            applyNightMode();

            initBrightness();

            applyAnimation();

            initSpaceView();

            initFastItem();

            // Must come before loadChapter, because it can change sort and page.
            restoreReadPosition();

            // After an ad change the chapter reloads without the progress dialog, which is only
            // dismissed when needProgress is true.
            if (adShowing) {
                loadChapter(true, false, sort);
            } else {
                loadChapter(true, true, sort);
            }

        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.d(TAG, "exception " + e.getMessage());
        }
    }

    private void restoreReadPosition() {
        // For from values 7 and 8 the passed sort and page are kept. Otherwise a stored row for
        // the book overrides them: a null stored sort falls back to the book's first sort and a
        // null page to 1. With no stored row the extras stay.
        if (from != 8 && from != 7) {
            List<BooksTable> booksInDb = booksDao.queryBuilder()
                    .where(BooksTableDao.Properties.Gid.eq(book.getGid())).list();
            if (booksInDb != null && booksInDb.size() > 0) {
                BooksTable t = booksInDb.get(0);
                sort = t.getRead_sort() == null ? book.getFirst_sort() : t
                        .getRead_sort();
                page = t.getRead_page() == null ? 1 : t.getRead_page();
            }
        }
    }

    private void initFastItem() {
        fastItem.setActivity(this);
    }

    void initBgItem() {
        bgItemView.setPageView(pageView);
    }

    void applyAnimation() {
        int animationIndex = readerPref.getReaderAnimation().get();
        pageView.setAnimationMode(animationIndex);
    }

    void initSpaceView() {
        spaceView.bind(this, pageHelper);
    }

    void initFontOption() {
        fontOption.setup(this, pageHelper);
    }

    /**
     * Night mode sets the night text colour and page theme. Normal mode restores the normal colour
     * and lets the background picker re-highlight its theme. In both cases the icon and label show
     * the mode a tap would switch to.
     */
    void applyNightMode() {
        if (readerPref.getReaderMode().get() == NIGHT_MODE) {
            pageHelper.setTextColor(getResources().getColor(
                    R.color.xs_reader_content_font_night));
            pageView.setTheme(11);
            nightModeIcon.setImageResource(R.drawable.xs_reader_normal_mode_ic);
            nightModeText.setText(getString(R.string.xs_reader_normal_mode));
        } else {
            pageHelper.setTextColor(getResources().getColor(
                    R.color.xs_reader_content_font_normal));
            bgItemView.updateThemeHighlight();
            nightModeIcon
                    .setImageResource(R.drawable.xs_reader_night_mode_ic);
            nightModeText.setText(getString(R.string.xs_reader_night_mode));
        }
    }

    /**
     * Finds the nearest chapter below currentSort in the directory, fetches and paginates it, then
     * records it in the caches. currentSort is copied first, because the UI thread may change it
     * while this runs. The caches and sort maps are synchronized, as both neighbour loads write
     * them on their own threads while the UI thread reads them.
     */
    @Background
    void loadPreChapter() {

        int current = currentSort;

        if (dirs == null || dirs.size() == 0) {
            dirs = chapterDirRequest.getChapterDir(false, book.getGid(),
                    book.getNid(), ChapterDirHttpRequest.ORDER_ASC);
        }
        if (dirs != null) {

            BookDirTable prevDir = null;
            // 查询上一章
            for (int i = dirs.size() - 1; i >= 0; i--) {
                BookDirTable d = dirs.get(i);
                if (d.getSort() < current) {
                    prevSort = d.getSort();
                    prevDir = d;
                    break;
                }
            }

            // prevSort is a field that may still hold a value from an earlier call, and this sets
            // it to -1 when that value is not below current.
            if (prevSort >= current) {
                prevSort = -1;
            }

            // pre is copied from the field, so the fetch and the cache writes use one value even
            // if another load changes prevSort meanwhile.
            if (prevSort > 0) {
                int pre = prevSort;

                ChapterContent content = chapterContentRequest.getChapterContent(
                        false, book.getGid(), book.getNid(), pre, prevDir);
                // An empty fetch leaves the caches and prevSortMap untouched. onPreviousPage then
                // falls back to findPreSortInDirs and finds no cached content.
                if (null == content || TextUtils.isEmpty(content.content)) {
                    DebugLog.e(TAG, "loadPreChapter content null pre sort "
                            + prevSort);
                    return;
                }

                if (TextUtils.isEmpty(content.chapter_name)) {
                    content.chapter_name = getChapterName(pre);
                }

                if (readerPref.readIsShowTraditional().get()) {
                    content = convertChinese(content);
                }

                // Pagination happens here, on the background thread, so a later chapter switch
                // only has to look up pagesCache.
                Vector<Vector<String>> chapterPages = pageHelper
                        .paginate(content);

                chapterCache.put(pre, content);
                pagesCache.put(pre, chapterPages);
                // Keyed by the copied current sort, so a result that arrives after the reader has
                // moved on is filed under the chapter it was loaded for.
                prevSortMap.put(current, pre);

                DebugLog.d(TAG, "loadPreChapter pre sort " + prevSort);

            }
        }
    }

    @Background
    void loadNextChapter() {

        int current = currentSort;

        if (dirs == null || dirs.size() == 0) {
            dirs = chapterDirRequest.getChapterDir(false, book.getGid(),
                    book.getNid(), ChapterDirHttpRequest.ORDER_ASC);
        }

        if (dirs != null) {

            BookDirTable nextDir = null;
            // 查询下一章
            for (BookDirTable d : dirs) {
                // Takes the first sort above current in the ascending list. With sorts 1, 2, 5 and
                // 8, current 5 gives 8, and current 8 matches nothing.
                if (d.getSort() > current) {
                    nextSort = d.getSort();
                    nextDir = d;
                    break;
                }
            }

            if (nextSort <= current) {
                nextSort = -1;
            }

            if (nextSort > 0 && nextSort > current) {
                int next = nextSort;

                ChapterContent content = chapterContentRequest.getChapterContent(
                        false, book.getGid(), book.getNid(), next, nextDir);
                if (null == content || TextUtils.isEmpty(content.content)) {
                    DebugLog.e(TAG, "loadNextChapter content null next sort "
                            + nextSort);
                    return;
                }

                if (TextUtils.isEmpty(content.chapter_name)) {
                    content.chapter_name = getChapterName(next);
                }

                if (readerPref.readIsShowTraditional().get()) {
                    content = convertChinese(content);
                }

                Vector<Vector<String>> chapterPages = pageHelper
                        .paginate(content);

                chapterCache.put(next, content);
                pagesCache.put(next, chapterPages);
                // Keyed by the copied current sort, as in loadPreChapter.
                nextSortMap.put(current, next);

                DebugLog.d(TAG, "loadNextChapter next sort " + nextSort);
            }
        }
    }

    /**
     * Linear search of dirs by exact sort. It returns null when the sort is absent, and the
     * chapter name is then left empty.
     */
    private String getChapterName(int sort) {
        for (BookDirTable dir : dirs) {
            if (dir.getSort() == sort) {
                return dir.getChapter_name();
            }
        }
        return null;
    }

    @UiThread
    void showProgress() {
        // Nothing is shown once the activity is finishing. The dialog is built once and reused
        // until hideProgress clears it.
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = ProgressDialogHelper.createProgressDialog(this);
            }
            progressDialog.show();
        }
    }

    @UiThread
    void hideProgress() {
        if (!isFinishing() && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Entry point for showing a chapter. It resolves the sort, fetches content, paginates,
     * preloads both neighbours in this same background call, then draws. pageChange hides the
     * controls, and needProgress shows and later hides the progress dialog.
     */
    @Background
    void loadChapter(boolean pageChange, boolean needProgress, int chapterSort) {

        if (needProgress) {
            showProgress();
        }

        if (dirs == null || dirs.size() == 0) {
            dirs = chapterDirRequest.getChapterDir(false, book.getGid(),
                    book.getNid(), ChapterDirHttpRequest.ORDER_ASC);
        }

        if (dirs != null) {

            // 获取当前章节的排序
            for (BookDirTable dir : dirs) {
                // Picks the first directory entry whose sort is at least the requested one, so a
                // missing sort moves forward. Example: sorts 1, 2, 5 and 8 with a request of 3
                // give 5. A request of 9 matches nothing, leaving currentSort and currentDir
                // unchanged.
                if (dir.getSort() >= chapterSort) {
                    currentSort = dir.getSort();
                    currentDir = dir;
                    break;
                }
            }

            // A non-positive sort falls back to the book's first sort, or to 1 when that is not
            // positive. The check below then clamps a sort past the book's last sort to the last.
            if (currentSort <= 0) {
                // 如果当前章节不存在
                if (book.getFirst_sort() > 0) {
                    currentSort = book.getFirst_sort();
                } else {
                    currentSort = 1;
                }
            }

            if (currentSort > book.getLast_sort()) {
                currentSort = book.getLast_sort();
            }

            // page is kept through the load, and showChapterPages clamps it to the chapter's page
            // count.
            if (page <= 0) {
                page = 1;
            }

            chapter = chapterContentRequest
                    .getChapterContent(false, book.getGid(), book.getNid(),
                            currentSort, currentDir);

            // Null pages makes showChapterPages choose between the load error view and the
            // no-network view.
            if (null == chapter || TextUtils.isEmpty(chapter.content)) {
                pages = null;
                DebugLog.e(TAG, "loadCurrentChapter content null current sort "
                        + currentSort);
            } else {

                if (TextUtils.isEmpty(chapter.chapter_name)) {
                    chapter.chapter_name = getChapterName(currentSort);
                }

                if (readerPref.readIsShowTraditional().get()) {
                    chapter = convertChinese(chapter);
                }

                pages = pageHelper.paginate(chapter);
                chapterCache.put(currentSort, chapter);
                pagesCache.put(currentSort, pages);
                DebugLog.d(TAG, "loadCurrentChapter current sort "
                        + currentSort);
            }

            // Both neighbour loads read currentSort, so they are started only after it has been
            // resolved above.
            loadNextChapter();
            loadPreChapter();
            showChapterPages(pageChange, needProgress);
        }
    }

    /**
     * Converts the name and text in place from simplified to traditional characters and returns
     * the same object. If conversion fails, the content comes back partly or wholly unconverted.
     */
    private ChapterContent convertChinese(ChapterContent content) {
        try {
            content.chapter_name = JChineseConvertor.getInstance().s2t(
                    content.chapter_name);
            content.content = JChineseConvertor.getInstance()
                    .s2t(content.content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    @UiThread
    void showChapterPages(boolean pageChange, boolean needProgress) {

        // The dialog is hidden only when this load asked for it to be shown.
        if (needProgress) {
            hideProgress();
        }

        if (pageChange) {
            setControlsHidden(true);
        }

        if (pages != null && pages.size() > 0) {

            showContentView(true);

            // A page past the end is clamped to the last page, so asking for page 12 of a 9-page
            // chapter shows page 9.
            if (page > 0) {
                if (page > pages.size()) {
                    page = pages.size();
                }

                pageHelper.setPages(pages, currentSort, page);
                drawCurrentPage(page);
            } else {
                pageHelper.setPages(pages, currentSort, 1);
                drawCurrentPage(1);
            }

        } else {

            // With no pages, an available network shows the load error view and no network shows
            // the no-network view; onReload retries from either.
            if (chapterContentRequest.isNetworkAvailable(this)) {
                showLoadErrorView(true);
            } else {
                showNoNetworkView(true);
            }
        }
    }

    @Override
    public void onReload() {

        // Retries the current sort only when the network is up; otherwise the error view stays.
        if (chapterContentRequest.isNetworkAvailable(this)) {
            loadChapter(true, true, currentSort);
        }

    }

    /**
     * Time of the last accepted menu key release, used for the 100 ms debounce below.
     */
    private long lastKeyTime;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();
        // With the volume preference on, both the down and up events of the volume keys are
        // consumed, so the volume does not change, and the page turns on release. With it off, the
        // keys fall through to the system.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (readerPref.readIsVolumn().get()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        pageView.nextPage();
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (readerPref.readIsVolumn().get()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        pageView.prevPage();
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                long current = System.currentTimeMillis();

                // A press toggles the controls on its release; releases within 100 ms of the last
                // are dropped.
                if (event.getAction() == KeyEvent.ACTION_UP && (current - lastKeyTime) > 100) {
                    lastKeyTime = current;
                    onCenterTapped(true);
                }
                return true;
        }

        return super.dispatchKeyEvent(event);

    }

    /**
     * Callbacks of PageView.CallBack that this activity does nothing with.
     */
    @Override
    public void onThemeSelected(int theme) {
    }

    @Override
    public void onAnimationSelected(int index) {
    }

    @Override
    public void onNextPage(boolean enabled) {

        // On the last page, the next sort comes from nextSortMap when a neighbour was preloaded,
        // else from the directory. The switch happens only when that chapter's content is already
        // cached. Example: currentSort 5 with {5: 8} and chapter 8 cached moves to chapter 8, page
        // 1.
        if (pageHelper.isLastPage()) {

            int next = currentSort;
            if (nextSortMap.containsKey(currentSort)) {
                next = nextSortMap.get(currentSort);
            } else {
                next = findNextSortInDirs();
            }

            // A next equal to currentSort means there is no later chapter, and a next beyond the
            // book's last sort is refused.
            if (next > 0 && next != currentSort && next <= book.getLast_sort()) {

                // 存在下一章
                ChapterContent content = chapterCache.get(next);

                if (content != null) {
                    currentSort = next;
                    chapter = content;
                    // The loads always fill pagesCache together with chapterCache, so the pages
                    // for the cached chapter are found here.
                    pageHelper.setPages(pagesCache.get(currentSort),
                            currentSort, 1);
                    drawNextPage(1);
                } else {
                    DebugLog.e(TAG,
                            "onNextPage content null current sort "
                                    + currentSort + " next sort " + next);
                }

                // Called whether or not the switch happened. After a switch, currentSort is the
                // new chapter, so its neighbours are loaded.
                loadNextChapter();
                loadPreChapter();
            }

        } else {
            drawNextPage(pageHelper.getCurrentPage() + 1);
        }

    }

    /**
     * Returns currentSort when there is no directory or no later chapter, which onNextPage treats
     * as no next chapter; it may fetch the directory first.
     */
    private int findNextSortInDirs() {
        if (dirs == null || dirs.size() == 0) {
            dirs = chapterDirRequest.getChapterDir(false, book.getGid(),
                    book.getNid(), ChapterDirHttpRequest.ORDER_ASC);
        }

        if (dirs != null) {
            // 查询下一章
            for (BookDirTable d : dirs) {
                if (d.getSort() > currentSort) {
                    return d.getSort();
                }
            }
        }

        return currentSort;
    }

    /**
     * Mirror of findNextSortInDirs. It scans from the end for the highest sort below currentSort,
     * and returns currentSort when none exists.
     */
    private int findPreSortInDirs() {
        if (dirs == null || dirs.size() == 0) {
            dirs = chapterDirRequest.getChapterDir(false, book.getGid(),
                    book.getNid(), ChapterDirHttpRequest.ORDER_ASC);
        }

        if (dirs != null) {
            for (int i = dirs.size() - 1; i >= 0; i--) {
                BookDirTable d = dirs.get(i);
                if (d.getSort() < currentSort) {
                    return d.getSort();
                }
            }
            return currentSort;
        }

        return currentSort;
    }

    @Override
    public void onPreviousPage(boolean enabled) {

        // Moving back across a chapter boundary opens the previous chapter at its last page.
        // Example: from page 1 of chapter 5, with {5: 3} and a 12-page chapter 3 cached, page 12
        // of chapter 3 is drawn.
        if (pageHelper.isFirstPage()) {

            int next = -1;
            if (prevSortMap.containsKey(currentSort)) {
                next = prevSortMap.get(currentSort);
            } else {
                next = findPreSortInDirs();
            }

            if (next > 0 && next != currentSort && next >= book.getFirst_sort()) {

                ChapterContent content = chapterCache.get(next);

                if (content != null) {
                    currentSort = next;
                    chapter = content;
                    Vector<Vector<String>> pages = pagesCache.get(currentSort);
                    if (pages != null) {
                        pageHelper.setPages(pages, currentSort, pages.size());
                    }
                    // getPageCount reflects the pages just set, so the draw lands on the previous
                    // chapter's last page.
                    drawNextPage(pageHelper.getPageCount());
                } else {
                    DebugLog.e(TAG, "onPreviousPage content null current sort "
                            + currentSort + " pre sort " + next);
                }

                loadPreChapter();
                loadNextChapter();
            }

        } else {
            drawNextPage(pageHelper.getCurrentPage() - 1);
        }
    }
    
    @UiThread
    void drawNextPage(int page) {
        DebugLog.d(TAG, "drawNextPage sort " + currentSort + " page " + page);

        // Draws with the page-turn refresh used for user paging, unlike drawCurrentPage. An index
        // the helper has no page for gives null and draws nothing, but the position is still
        // saved.
        Vector<String> p = pageHelper.getPage(page);

        if (p != null) {
            if (chapter != null) {
                pageView.setChapterTitle(chapter.chapter_name);
            }
            pageView.setPageLines(p);
            pageView.setPageNumber(page);
            pageView.refreshNextPage();
        }

        saveReadProgress();
    }

    @Override
    public void onReadingStarted() {
    }

    @Override
    public void onCenterTapped(boolean directly) {
        // A direct tap toggles the controls with the same three-panel check as onBackPressed; an
        // indirect call only hides them.
        if (directly) {
            if (toolLayout.getVisibility() == View.VISIBLE
                    || menuLayout.getVisibility() == View.VISIBLE
                    || fastItem.getVisibility() == View.VISIBLE) {
                setControlsHidden(true);
            } else {
                setControlsHidden(false);
            }
        } else {
            setControlsHidden(true);
        }
    }

    void initBrightness() {
        brightnessOption.setup(systemHelper, this);
    }

    @UiThread
    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @UiThread
    void drawCurrentPage(int index) {
        // Draws without the page-turn effect, for a chapter that was just shown or re-paginated.
        // With no chapter loaded it returns before saving.
        DebugLog.d(TAG, "draw current page " + index);

        try {
            if (chapter == null) {
                return;
            }
            pageView.setChapterTitle(chapter.chapter_name);
            pageView.setPageLines(pageHelper.getPage(index));
            pageView.setPageNumber(index);
            pageView.refreshCurrentPage();
        } catch (Exception e) {
            e.printStackTrace();
        }

        saveReadProgress();

    }

    @Background
    void refreshPageCache() {
        // Re-paginates only the current previous and next neighbours, so the next chapter switch
        // gets pages for the new layout; other cached chapters keep their old pages.
        if (chapterCache.get(prevSort) != null) {
            Vector<Vector<String>> p = pageHelper.paginate(chapterCache
                    .get(prevSort));
            pagesCache.put(prevSort, p);
        }

        if (chapterCache.get(nextSort) != null) {
            Vector<Vector<String>> n = pageHelper.paginate(chapterCache
                    .get(nextSort));
            pagesCache.put(nextSort, n);
        }
    }

    public void reflowPages() {

        // Does nothing until a chapter with text is loaded. The current chapter is re-paginated
        // here, and the neighbours in the background.
        if (chapter != null && !TextUtils.isEmpty(chapter.content)) {

            int oldPage = pageHelper.getCurrentPage();
            int oldPageCount = pageHelper.getPageCount();

            pages = pageHelper.paginate(chapter);

            // The old page keeps its relative position: page 4 of 8 becomes page 5 of 10.
            int percent = (int) (Math.round(1.0 * oldPage / oldPageCount * pages.size()));
            // Rounding can give 0 for a short new chapter, so the clamps keep the result between 1
            // and the new page count.
            if (percent <= 0) {
                percent = 1;
            }
            if (percent > pages.size()) {
                percent = pages.size();
            }
            pageHelper.setPages(pages, currentSort, percent);
            drawCurrentPage(percent);

            refreshPageCache();
        }

    }

    @Click
    void toggleNightMode() {
        try {
            // The preference is flipped before applyNightMode, which reads it back; the page view
            // is refreshed afterwards.
            if (readerPref.getReaderMode().get() == NIGHT_MODE) {
                readerPref.getReaderMode().put(NORMAL_MODE);
            } else {
                readerPref.getReaderMode().put(NIGHT_MODE);
            }
            applyNightMode();
            pageView.saveProgressAndRefresh();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void showMenu() {
        toolLayout.setVisibility(View.GONE);
        menuLayout.setVisibility(View.VISIBLE);
    }

    @Click
    void openBookDir() {
        // Opens this book's directory with currentSort passed along.
        BookDirActivity_.intentBuilder(this).setBooks(book).setSort(currentSort).start();
    }

    @Click
    void showFastItem() {
        toolLayout.setVisibility(View.GONE);
        fastItem.setVisibility(View.VISIBLE);
        // The panel's progress is refreshed each time it opens.
        fastItem.updateProgress();
    }

    @Subscribe
    public void preChapterEvent(PreChapterEvent event) {
        goPreChapter();
    }

    @Subscribe
    public void nextChapterEvent(NextChapterEvent event) {
        goNextChapter();
    }

    @Subscribe
    public void chapterChangeEvent(ChapterChangeEvent event) {
        goToChapter(event.chapterIndex);
    }

    @UiThread
    void goToChapter(int chapterIndex) {
        DebugLog.d(TAG, "goChapterChange sort " + chapterIndex);
        // page resets to 1. The controls are left as they are, since pageChange is false, while
        // the progress dialog is shown.
        currentSort = chapterIndex;
        page = 1;
        loadChapter(false, true, currentSort);
    }

    @UiThread
    void goPreChapter() {
        // Uses the neighbour last found by loadPreChapter, and -1 means nothing happens. No dialog
        // is shown, and the fast panel's progress is updated at once, before the background load
        // finishes.
        if (prevSort > 0) {
            currentSort = prevSort;
            page = 1;
            loadChapter(false, false, currentSort);
            fastItem.updateProgress();
        }
    }

    @UiThread
    void goNextChapter() {
        // Same as goPreChapter, using the neighbour last found by loadNextChapter.
        if (nextSort > 0) {
            currentSort = nextSort;
            page = 1;
            loadChapter(false, false, currentSort);
            fastItem.updateProgress();
        }
    }

    @UiThread
    void showReadingBottomAd() {
        adItem.showAd(AdsHttpRequest.READING_BOTTOM);
    }

    /**
     * Height reserved for the reading ad, 0 when none; initReader passes it to pageHelper.layout.
     */
    private int adHeight = 0;

    /**
     * Set by both closeAd and openAd. While true, initReader loads the chapter without the
     * progress dialog.
     */
    private boolean adShowing = false;

    @UiThread
    void closeAd() {
        // Frees the ad space and rebuilds the layout, reloading the chapter at the saved position.
        adShowing = true;
        adHeight = 0;
        initReader();
    }

    @UiThread
    void openAd() {
        // Only an open while no height is reserved triggers a rebuild. Repeated open events are
        // ignored until closeAd sets the height back to 0.
        if (adHeight <= 0) {
            adShowing = true;
            adHeight = getResources().getDimensionPixelSize(
                    R.dimen.xs_ad_bookread_height);
            initReader();
        }
    }

    @Subscribe
    public void adCloseEvent(AdReadingCloseEvent event) {
        closeAd();
    }

    @Subscribe
    public void adOpenEvent(AdReadingOpenEvent event) {
        openAd();
    }

}
