/*
 * Exercises the book detail screen against StandInServer, which the @Before method starts before
 * each test. Robolectric launches no activities or services itself, so each step takes the
 * recorded intent, through nextStarted or getNextStartedService, and builds the next component
 * itself. assertReaderShows is public and static so that other tests open the reader the same way.
 * It builds BookReaderActivity_, waits until page 1 from BookPageHelper holds the expected line,
 * and tears the reader down. The offline test switches the active network off and back on, then
 * changes http.proxyPort and calls StandInServer.start() again in a finally block.
 */
package com.valtetia.reader.ui.detail;

import static com.valtetia.reader.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valtetia.reader.R;
import com.valtetia.reader.base.BookPageHelper;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.DaoSession;
import com.valtetia.reader.otto.event.CacheChangeEvent;
import com.valtetia.reader.otto.event.UpdateMyBookListEvent;
import com.valtetia.reader.service.CacheBookService;
import com.valtetia.reader.service.OtherService;
import com.valtetia.reader.ui.search.CrWebViewActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInServer;

/**
 * A book found on a site page in the web view opens its detail from the stand-in server, goes on
 * the shelf and reads from its first and its latest chapter; a downloaded book reads with the server
 * gone; an unknown book shows the retry view, also when a download's progress reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineBookTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Waits until the activity has started another one and returns that intent.
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each call
     * sees the next started activity.
     */
    static Intent nextStarted(final Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Casts the found view to TextView; an id that is absent or is not a TextView throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the reader on the intent, waits for its first page to show the line, then closes it. */
    public static void assertReaderShows(Intent intent, final String line) throws Exception {
        ActivityController<com.valtetia.reader.ui.reader.BookReaderActivity_> opened =
                Robolectric.buildActivity(com.valtetia.reader.ui.reader.BookReaderActivity_.class, intent).setup();
        Activity reader = opened.get();
        final BookPageHelper pages = BookPageHelper.getInstance(reader);
        // The wait runs the same check as the assertion below, which then reports the page text as
        // its message if the line never appears.
        waitFor(() -> String.valueOf(pages.getPage(1)).contains(line));
        assertTrue(String.valueOf(pages.getPage(1)), String.valueOf(pages.getPage(1)).contains(line));
        opened.pause().stop().destroy();
    }

    @Test
    public void bookFromASitePageIsShownShelvedAndRead() throws Exception {
        // The page URL carries book number 4101, the same gid the detail screen is later checked
        // against with hasBook(4101).
        Intent page = CrWebViewActivity_.intent(RuntimeEnvironment.getApplication()).setUrl("http://m.qidian.com/book/4101").get();
        Activity web = Robolectric.buildActivity(CrWebViewActivity_.class, page).setup().get();
        web.findViewById(R.id.ivSearchAddBook).performClick();
        final DetailActivity_ detail = Robolectric.buildActivity(DetailActivity_.class, nextStarted(web)).setup().get();
        // The detail loads asynchronously, so a non-empty name marks the load as done before the
        // other fields are compared.
        waitFor(() -> text(detail, R.id.tvName).length() > 0);
        assertEquals("雪山行", text(detail, R.id.tvName));
        assertEquals("林远", text(detail, R.id.tvAuth));
        assertEquals("第三章 北风", text(detail, R.id.tvLastChapterName));
        assertEquals("少年离开山门，一路向北。", text(detail, R.id.tvDescription));

        detail.findViewById(R.id.llAddMyBook).performClick();
        // The add button is disabled once the book is added; hasBook(4101) then confirms the
        // record.
        waitFor(() -> !detail.findViewById(R.id.llAddMyBook).isEnabled());
        assertTrue(detail.myBookHelper.hasBook(4101));

        // llReader opens the first chapter and tvLastChapterName the latest; each reader check
        // looks for a line from that chapter.
        detail.findViewById(R.id.llReader).performClick();
        assertReaderShows(nextStarted(detail), "少年推开山门，雪落无声。");
        detail.findViewById(R.id.tvLastChapterName).performClick();
        assertReaderShows(nextStarted(detail), "北风吹过荒原。");
    }

    /** Taps the detail's download and runs the cache service that it starts. */
    static void download(DetailActivity_ detail) {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing first means the service taken next is the one this tap starts.
        Shadows.shadowOf(app).clearStartedServices();
        detail.findViewById(R.id.llDownLoad).performClick();
        Robolectric.buildService(CacheBookService.class, Shadows.shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
    }

    /** A download that the network stops is left uncached; with the network back it caches the book. */
    @Test
    public void downloadedBookReadsOffline() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = DetailActivity_.intent(app).gid(4102).get();
        final DetailActivity_ detail = Robolectric.buildActivity(DetailActivity_.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.tvName).length() > 0);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is saved and then set to none, so the first download runs with no
        // network; the saved NetworkInfo is put back before the second download.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        download(detail);
        // Waits for a notification and for the shelved book's download_status to leave 1. The next
        // line expects 0 after the stopped download, and the later wait expects 2 after a full
        // one.
        waitFor(() -> Shadows.shadowOf(notifications).size() > 0 && detail.shelvedBook().getDownload_status() != 1);
        assertEquals(0, (int) detail.shelvedBook().getDownload_status());
        // The other service started by the first download is kept, and it is run as OtherService
        // only after the second download has finished.
        Intent cover = Shadows.shadowOf(app).getNextStartedService();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);

        download(detail);
        waitFor(() -> detail.shelvedBook().getDownload_status() == 2);
        // The cache label shows both counts, here 2 of 2 for book 4102.
        assertEquals("Cached 2 of 2 chapters", text(detail, R.id.tvCache));
        Robolectric.buildService(OtherService.class, cover).create().startCommand(0, 1);
        final BookDirTableDao dirs = ((DaoSession) detail.booksDao.getSession()).getBookDirTableDao();
        // Two directory rows with gid 4102 are expected once OtherService has run.
        waitFor(() -> dirs.queryBuilder().where(BookDirTableDao.Properties.Gid.eq(4102)).count() == 2);
        assertEquals(app.getString(R.string.cr_notification_download_success), Shadows.shadowOf(
                Shadows.shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());

        // With http.proxyPort at 1, the latest chapter has to come from what the download stored.
        // The finally block calls StandInServer.start() whether or not the read passes.
        System.setProperty("http.proxyPort", "1");
        try {
            detail.findViewById(R.id.tvLastChapterName).performClick();
            assertReaderShows(nextStarted(detail), "一封旧信被海浪送上岸。");
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void unknownBookShowsRetry() throws Exception {
        // The server has no book with gid 999, so loading is expected to end with llFailed shown.
        Intent intent = DetailActivity_.intent(RuntimeEnvironment.getApplication()).gid(999).get();
        final DetailActivity_ detail = Robolectric.buildActivity(DetailActivity_.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.llFailed).getVisibility() == View.VISIBLE);
        // A cache change and a shelf update are posted on the activity's bus, and the main looper
        // is drained so their handlers run. llFailed must still be visible afterwards.
        detail.bus.post(new CacheChangeEvent());
        detail.bus.post(new UpdateMyBookListEvent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llFailed).getVisibility());
        // Setting gid to a known book before Reload makes the reload fetch 4102, whose name and
        // content view must then appear.
        detail.gid = 4102;
        detail.findViewById(R.id.btnReload).performClick();
        waitFor(() -> "海边灯塔".equals(text(detail, R.id.tvName)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llContent).getVisibility());
    }
}
