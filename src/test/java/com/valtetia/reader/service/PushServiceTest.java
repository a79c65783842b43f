/*
 * Shelves the first StandInServer book through its detail screen and adds a chapter on the server.
 * It then opens the bookshelf and runs, by hand, the check service that the bookshelf started. The
 * result is followed to the database row, the notification and the shelf row text. The test sends
 * the notification's intent, adds a second chapter and fires the scheduled alarm. The chapters
 * added here are removed in finally, so later tests see the book as served before.
 */
package com.valtetia.reader.service;

import static com.valtetia.reader.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetia.reader.R;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.ui.MainActivity_;
import com.valtetia.reader.ui.detail.DetailActivity_;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.StandInServer;

/**
 * Opening the app checks the shelf's unfinished books: a chapter the server added since the book
 * was shelved is stored, shown at once on the shelf on screen and in a notification that opens the
 * bookshelf; the two-hourly alarm runs the check again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    static void addChapter(String title, String text) {
        StandInServer.Chapter added = new StandInServer.Chapter();
        added.title = title;
        added.text = text;
        // Changes the shared server list; callers must trim it back afterwards.
        StandInServer.books.get(0).chapters.add(added);
    }

    static PushService runCheck(Intent check) {
        // Creates the service and calls onStartCommand with startId 1, returning the service so
        // its DAO can be read.
        return Robolectric.buildService(PushService.class, check).create().startCommand(0, 1).get();
    }

    /** The progress text of the first book row that the shelf on screen shows. */
    static String shelfRow(ListView list) {
        // Runs main-looper tasks due within 20 ms, so the list is redrawn before a row is read.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // Skips header rows; gives an empty string while no book row exists.
        View row = list.getChildAt(list.getHeaderViewsCount());
        return row == null ? "" : ((TextView) row.findViewById(R.id.tvProgress)).getText().toString();
    }

    @Test
    public void newChapterIsStoredShownAndNotifiedAndTheAlarmChecksAgain() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = DetailActivity_.intent(app).gid(4101).get();
        ActivityController<DetailActivity_> opened = Robolectric.buildActivity(DetailActivity_.class, intent).setup();
        final DetailActivity_ detail = opened.get();
        // A non-empty name shows that the detail has loaded before the add button is pressed.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvName)).length() > 0);
        detail.findViewById(R.id.llAddMyBook).performClick();
        // The add button turning disabled marks the book as stored.
        waitFor(() -> !detail.findViewById(R.id.llAddMyBook).isEnabled());
        opened.pause().stop().destroy();

        List<StandInServer.Chapter> chapters = StandInServer.books.get(0).chapters;
        // Size before this test's additions, used in finally to cut the list back.
        int served = chapters.size();
        addChapter("第四章 归途", "雪停了。");
        ActivityController<MainActivity_> main = null;
        try {
            // Clears earlier service starts, so the next one read is the check that MainActivity_
            // starts.
            Shadows.shadowOf(app).clearStartedServices();
            main = Robolectric.buildActivity(MainActivity_.class).setup();
            final ListView shelf = main.get().findViewById(R.id.lmListViewLocal);
            waitFor(() -> shelf.getChildCount() > shelf.getHeaderViewsCount());
            // Before the check runs, the row shows no progress text.
            assertEquals("", shelfRow(shelf));
            Intent check = Shadows.shadowOf(app).getNextStartedService();
            assertEquals(PushService.ACTION_PUSH_REQUEST, check.getAction());
            // Robolectric does not run started services itself, so the recorded intent is run
            // here.
            final PushService service = runCheck(check);

            final ShadowNotificationManager notifications = Shadows.shadowOf(
                    (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
            waitFor(() -> notifications.size() > 0);
            Notification notification = notifications.getAllNotifications().get(0);
            assertEquals(app.getString(R.string.cr_base_has_update),
                    Shadows.shadowOf(notification).getContentTitle().toString());
            // The book title and the new chapter's title, joined by a space.
            assertEquals("雪山行 第四章 归途", Shadows.shadowOf(notification).getContentText().toString());
            BooksTable shelved = service.booksTableDao.queryBuilder().list().get(0);
            // Sort number 4 is the chapter just added on the server.
            assertEquals(4, (int) shelved.getLast_sort());
            assertTrue(shelved.getHasUpdate());

            // The shelf row changes without reopening the screen.
            waitFor(() -> shelfRow(shelf).startsWith("Chapter update"));
            assertTrue(shelfRow(shelf), shelfRow(shelf).startsWith("Chapter update"));

            // Sending the content intent records an activity start on the shadow application.
            notification.contentIntent.send();
            assertEquals(MainActivity_.class.getName(),
                    Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            // The next scheduled alarm's operation is sent by hand, which starts the check service
            // again.
            ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(
                    (AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
            addChapter("第五章 山外", "山外还有山。");
            alarm.operation.send();
            runCheck(Shadows.shadowOf(app).getNextStartedService());
            // Read through the first service's DAO, which sees the same database as the second
            // run.
            waitFor(() -> service.booksTableDao.queryBuilder().list().get(0).getLast_sort() == 5);
            assertEquals("第五章 山外", service.booksTableDao.queryBuilder().list().get(0).getLast_chapter_name());
        } finally {
            // Removes both added chapters even when an assertion above fails.
            chapters.subList(served, chapters.size()).clear();
            if (main != null) {
                main.pause().stop().destroy();
            }
        }
    }
}
