/*
 * Runs a file download from start to finish under Robolectric, which records the services an app
 * starts but does not run them. download opens a book page in CrWebViewActivity_ and fires its
 * WebView's download listener with a file link. It then builds and runs CacheBookService, and
 * OtherService if one is started, from the recorded intents, and returns the notification text.
 * assertShelvedAndRead then finds the book on the LocalBookFragment shelf, checks its cover URL
 * and its chapter rows in the DAO, and opens it in the reader. The zip test calls DeCompressHelper
 * directly on an archive built in the cache dir.
 */
package com.valtetia.reader.ui;

import static com.valtetia.reader.Waiting.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.valtetia.reader.R;
import com.valtetia.reader.base.DeCompressHelper;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.DaoSession;
import com.valtetia.reader.service.CacheBookService;
import com.valtetia.reader.service.OtherService;
import com.valtetia.reader.ui.detail.OnlineBookTest;
import com.valtetia.reader.ui.search.CrWebViewActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.StandInServer;

/**
 * On a site's book page in the web view, a link to the book's .txt or .zip is downloaded with its
 * notification, put on the shelf with its chapters and the cover from that page, and read; a link
 * that answers 404 leaves the shelf as it was and shows the failure. A zip's folders are unpacked
 * with the files in them.
 */
@RunWith(RobolectricTestRunner.class)
public class NovelDownloadTest {

    /**
     * download, notified and the tests share these fields; the shadow wraps the same manager that
     * download empties with cancelAll.
     */
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    ShadowNotificationManager notifications = Shadows.shadowOf(manager);

    /** Taps a file link on a book page and runs the services it starts; returns the notification's text. */
    String download(long page, String file) throws Exception {
        // page is the book number in the page URL; assertShelvedAndRead later expects a cover URL
        // with the same number.
        Intent intent = CrWebViewActivity_.intent(app).setUrl("http://www.qisuu.com/book/" + page + ".html").get();
        ActivityController<CrWebViewActivity_> web = Robolectric.buildActivity(CrWebViewActivity_.class, intent).setup();
        // Clearing started services and notifications first means getNextStartedService and
        // notified below see only what this download causes, not what an earlier call left behind.
        Shadows.shadowOf(app).clearStartedServices();
        manager.cancelAll();
        // Calls the listener the activity set on its WebView, as a tapped link would; the empty
        // strings and the 0 fill the user agent, content disposition, mime type and length
        // arguments.
        Shadows.shadowOf((WebView) web.get().findViewById(R.id.wvContent)).getDownloadListener()
                .onDownloadStart("http://www.qisuu.com/down/" + file, "", "", "", 0);
        // The download's service is taken from the recorded intents and given one start command by
        // hand.
        Robolectric.buildService(CacheBookService.class, Shadows.shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // A one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture effectively final locals.
        final Intent[] cover = new Intent[1];
        // The wait ends either when another service has been started or when the notification
        // already shows the failure text, so a failing link, which starts none, also ends the
        // wait.
        waitFor(() -> (cover[0] = Shadows.shadowOf(app).getNextStartedService()) != null || notified().equals(
                app.getString(R.string.cr_notification_download_failed)));
        // On failure cover[0] stays null and no OtherService runs.
        if (cover[0] != null) {
            Robolectric.buildService(OtherService.class, cover[0]).create().startCommand(0, 1);
        }
        web.pause().stop().destroy();
        // Read after both services have run, so a success returns the notification's final text.
        return notified();
    }

    /**
     * Returns "" when nothing is posted, so callers can compare strings without a null check;
     * otherwise returns the first notification's content text.
     */
    String notified() {
        return notifications.size() == 0 ? ""
                : Shadows.shadowOf(notifications.getAllNotifications().get(0)).getContentText().toString();
    }

    /**
     * A row counts only if its name matches and its image URL is non-null, so a book is found only
     * once its cover is set; returns null otherwise.
     */
    static BooksTable shelved(LocalBookFragment shelf, String name) {
        for (int i = 0; i < shelf.adapter.getCount(); i++) {
            if (shelf.adapter.getBook(i).getName().equals(name) && shelf.adapter.getBook(i).getImg_url() != null) {
                return shelf.adapter.getBook(i);
            }
        }
        return null;
    }

    void assertShelvedAndRead(ActivityController<MainActivity_> main, String name, long page, int chapters, String line)
            throws Exception {
        // Fragment 0 of MainActivity_ is taken to be the shelf; the cast throws if another
        // fragment comes first.
        final LocalBookFragment shelf = (LocalBookFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> shelved(shelf, name) != null);
        BooksTable book = shelved(shelf, name);
        assertEquals("http://www.qisuu.com/cover/" + page + ".jpg", book.getImg_url());
        // Counts the BookDirTable rows whose Gid equals the book's gid: 3 for the txt book and 2
        // for the zip book in the test below.
        assertEquals(chapters, ((DaoSession) shelf.booksTableDao.getSession()).getBookDirTableDao().queryBuilder()
                .where(BookDirTableDao.Properties.Gid.eq(book.getGid())).count());
        // getView with null arguments builds a fresh row; clicking its llContent must start the
        // reader, whose intent is taken next.
        shelf.adapter.getView(shelf.adapter.books.indexOf(book), null, null).findViewById(R.id.llContent).performClick();
        OnlineBookTest.assertReaderShows(Shadows.shadowOf(main.get()).getNextStartedActivity(), line);
    }

    @Test
    public void linkedTxtAndZipAreShelvedWithTheirCoverAndRead() throws Exception {
        StandInServer.start();
        // Reports external storage as mounted before any download runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class).setup();
        LocalBookFragment shelf = (LocalBookFragment) main.get().getSupportFragmentManager().getFragments().get(0);

        // The file name is URL-encoded as a link would carry it, while the shelf lookup on the
        // next line uses the plain name.
        assertEquals(app.getString(R.string.cr_notification_download_success),
                download(4101, URLEncoder.encode("雪山行", "UTF-8") + ".txt"));
        assertShelvedAndRead(main, "雪山行", 4101, 3, "少年推开山门，雪落无声。");
        assertEquals(app.getString(R.string.cr_notification_download_success),
                download(4102, URLEncoder.encode("海边灯塔", "UTF-8") + ".zip"));
        assertShelvedAndRead(main, "海边灯塔", 4102, 2, "潮水漫过礁石，灯塔亮了。");

        // A link the server answers with 404 must end with the failure text and leave the shelf at
        // the two books added above.
        assertEquals(app.getString(R.string.cr_notification_download_failed), download(4101, "missing.txt"));
        assertEquals(2, shelf.adapter.getCount());
        main.pause().stop().destroy();
    }

    @Test
    public void zipFoldersAreUnpackedWithTheFilesInThem() throws Exception {
        // Builds an archive with three entries: a folder entry ending in "/", a file inside that
        // folder, and a file at the root. Each file's content is its own entry name, so the reads
        // below check both where it landed and what it holds.
        File zip = new File(app.getCacheDir(), "books.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[] {"卷一/", "卷一/第一章.txt", "简介.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                // Folder entries get no bytes.
                out.write(name.endsWith("/") ? new byte[0] : name.getBytes(StandardCharsets.UTF_8));
            }
        }
        File dst = new File(app.getCacheDir(), "books");
        // Unpacks into the cache dir's "books" folder; reading the nested file back shows it was
        // written inside its folder.
        new DeCompressHelper().unzip(zip.getPath(), dst.getPath());
        assertEquals("卷一/第一章.txt", new String(Files.readAllBytes(new File(dst, "卷一/第一章.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("简介.txt", new String(Files.readAllBytes(new File(dst, "简介.txt").toPath()), StandardCharsets.UTF_8));
    }
}
