package com.valtetia.reader.service;

import static com.valtetia.reader.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valtetia.reader.R;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.ui.MainActivity_;
import com.valtetia.reader.ui.detail.DetailActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.StandInServer;

/**
 * Opening the app checks the shelf's unfinished books: a chapter the server added since the book
 * was shelved is stored and shown in a notification that opens the bookshelf.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void newChapterOnTheServerShowsANotificationThatOpensTheApp() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = DetailActivity_.intent(app).gid(4101).get();
        final DetailActivity_ detail = Robolectric.buildActivity(DetailActivity_.class, intent).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvName)).length() > 0);
        detail.findViewById(R.id.llAddMyBook).performClick();
        waitFor(() -> !detail.findViewById(R.id.llAddMyBook).isEnabled());

        StandInServer.Book book = StandInServer.books.get(0);
        StandInServer.Chapter added = new StandInServer.Chapter();
        added.title = "第四章 归途";
        added.text = "雪停了。";
        book.chapters.add(added);
        try {
            Shadows.shadowOf(app).clearStartedServices();
            Robolectric.buildActivity(MainActivity_.class).setup();
            Intent check = Shadows.shadowOf(app).getNextStartedService();
            assertEquals(PushService.ACTION_PUSH_REQUEST, check.getAction());
            PushService service = Robolectric.buildService(PushService.class, check).create().startCommand(0, 1).get();

            final ShadowNotificationManager notifications = Shadows.shadowOf(
                    (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
            waitFor(() -> notifications.size() > 0);
            Notification notification = notifications.getAllNotifications().get(0);
            assertEquals(app.getString(R.string.cr_base_has_update),
                    Shadows.shadowOf(notification).getContentTitle().toString());
            assertEquals("雪山行 第四章 归途", Shadows.shadowOf(notification).getContentText().toString());
            BooksTable shelved = service.booksTableDao.queryBuilder().list().get(0);
            assertEquals(4, (int) shelved.getLast_sort());
            assertTrue(shelved.getHasUpdate());

            notification.contentIntent.send();
            assertEquals(MainActivity_.class.getName(),
                    Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            book.chapters.remove(added);
        }
    }
}
