/*
 * Runs the reader inside Robolectric against the local HTTP server that start() registers as the
 * http proxy, for the book with gid 4101. read() clicks the detail's read button, builds the
 * reader from the intent that click recorded and waits for its first page. tap(), volume() and the
 * key dispatches feed the reader input, and saved() reads the book row back. Each input helper
 * idles the main looper after dispatching, so work the reader posts has run before the next
 * assertion. The book row written when the first reader is left persists within the same test,
 * which is why the reopened reader is expected at the saved chapter and page.
 */
package com.valtetia.reader.ui.reader;

import static com.valtetia.reader.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.valtetia.reader.R;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.otto.event.AdReadingOpenEvent;
import com.valtetia.reader.ui.detail.DetailActivity_;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * Reading a book from its detail: pages turn by touch and volume keys across chapters, the fast
 * panel jumps chapters, night mode and font size change the page, leaving offers the shelf and the
 * saved chapter and page reopen. A press of the menu key opens the controls, and a reload for an
 * ad leaves no progress dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /** Opens the reader from the detail screen; the caller closes it, as leaving it would. */
    static ActivityController<BookReaderActivity_> read(final DetailActivity_ detail) throws Exception {
        // The read button is clicked only once the detail shows a book name, that is once it has
        // loaded the book.
        waitFor(() -> ((android.widget.TextView) detail.findViewById(R.id.tvName)).length() > 0);
        detail.findViewById(R.id.llReader).performClick();
        // Robolectric records the intent a click starts rather than starting it, so the reader is
        // built from that intent and setup() takes it through its lifecycle to resumed.
        Intent intent = Shadows.shadowOf(detail).getNextStartedActivity();
        ActivityController<BookReaderActivity_> opened = Robolectric.buildActivity(BookReaderActivity_.class, intent).setup();
        final BookReaderActivity_ reader = opened.get();
        // All three conditions are awaited, not just the chapter, so each test begins from a page
        // whose chapter and page number are already set.
        waitFor(() -> reader.chapter != null && reader.pageView.pageNumber > 0
                && reader.nextSortMap.containsKey(reader.currentSort));
        return opened;
    }

    /**
     * Taps at a fixed height of 100 px; the tests vary only x, near the left or the right edge.
     */
    static void tap(View view, float x) {
        tap(view, x, 100);
    }

    /**
     * A down and an up at the same point 50 ms apart, with the same down time, so the view sees
     * one short tap with no movement.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the touch handling posted to the main looper, so a page turn has taken effect
        // when the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap on the middle of a view, given to its window as a user's touch is. */
    static void tapCentre(View view) {
        // getLocationInWindow gives the view's top-left in window coordinates, and adding half its
        // size gives the centre: a 100 by 40 view at (20, 300) is tapped at (70, 320). The event
        // goes to the root view so the window's own hit testing delivers it.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        tap(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    static void volume(Activity reader, int keyCode) {
        // Key down and up are sent through the activity, as hardware keys arrive, then the looper
        // is idled as in tap().
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        ShadowLooper.idleMainLooper();
    }

    static BooksTable saved(BookReaderActivity reader) {
        // greenDAO's unique() gives null while no row with gid 4101 exists, which lets the wait
        // after leaving the reader poll until the row is written.
        return reader.booksDao.queryBuilder().where(BooksTableDao.Properties.Gid.eq(4101)).unique();
    }

    @Test
    public void pagesTurnAndTheSavedPositionReopens() throws Exception {
        StandInServer.start();
        // gid 4101 is the same id that saved() queries.
        Intent intent = DetailActivity_.intent(RuntimeEnvironment.getApplication()).gid(4101).get();
        DetailActivity_ detail = Robolectric.buildActivity(DetailActivity_.class, intent).setup().get();
        ActivityController<BookReaderActivity_> opened = read(detail);
        final BookReaderActivity_ reader = opened.get();
        // With no saved position, the book opens at sort 1.
        assertEquals(1, reader.currentSort);
        int width = reader.pageView.getWidth();
        assertTrue(width > 0);

        // A tap 5 px from the right edge turns forward. The assertions expect one forward turn
        // from the opening page to cross into sort 2 at its page 1, and sort 2 to hold more than
        // two pages, so the later key turns stay inside it.
        tap(reader.pageView, width - 5);
        waitFor(() -> reader.currentSort == 2);
        assertEquals(1, reader.pageView.pageNumber);
        assertTrue(reader.pageHelper.getPageCount() > 2);
        // A tap 5 px from the left edge turns back, across into sort 1 again.
        tap(reader.pageView, 5);
        waitFor(() -> reader.currentSort == 1);
        assertEquals(1, reader.currentSort);
        tap(reader.pageView, width - 5);
        // Back in sort 2, the test waits until both maps hold that sort before paging with keys.
        waitFor(() -> reader.currentSort == 2 && reader.nextSortMap.containsKey(2) && reader.prevSortMap.containsKey(2));

        // The preference is set before the key presses so the reader pages on the volume keys.
        reader.readerPref.readIsVolumn().put(true);
        // From page 1: down to 2, down to 3, up back to 2.
        volume(reader, KeyEvent.KEYCODE_VOLUME_DOWN);
        volume(reader, KeyEvent.KEYCODE_VOLUME_DOWN);
        volume(reader, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(2, reader.pageView.pageNumber);

        // llFast opens the fast panel, whose next and previous chapter buttons are clicked next.
        reader.findViewById(R.id.llFast).performClick();
        reader.findViewById(R.id.tvNextChapter).performClick();
        // The chapter names come from the server's book data; the wait needs both the sort and the
        // loaded chapter.
        waitFor(() -> reader.currentSort == 3 && reader.chapter.chapter_name.equals("第三章 北风"));
        assertEquals("第三章 北风", reader.chapter.chapter_name);
        reader.findViewById(R.id.tvPreChapter).performClick();
        // Going back also waits for the page helper's chapter index, so the key presses page the
        // newly loaded chapter; it opens at page 1, and two downs give page 3.
        waitFor(() -> reader.chapter.chapter_name.equals("第二章 下山") && reader.pageHelper.getChapterIndex() == 2);
        volume(reader, KeyEvent.KEYCODE_VOLUME_DOWN);
        volume(reader, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(3, reader.pageView.pageNumber);

        // Six zoom-in steps, then one idle, are expected to spread the same chapter over more
        // pages while the reader stays at or past page 3 rather than back at its start.
        int pagesBefore = reader.pageHelper.getPageCount();
        for (int i = 0; i < 6; i++) {
            reader.findViewById(R.id.llFontZoomIn).performClick();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(reader.pageHelper.getPageCount() > pagesBefore);
        assertTrue(reader.pageView.pageNumber >= 3);

        // One click on the mode button is expected to set reader mode 2, after which the page
        // paint uses the night font colour.
        reader.findViewById(R.id.llReaderMode).performClick();
        assertEquals(2, (int) reader.readerPref.getReaderMode().get());
        assertEquals(reader.getResources().getColor(R.color.xs_reading_theme_night_font), reader.pageHelper.paint.getColor());

        // Captured before leaving, to compare with the saved row and with the reopened reader.
        final int page = reader.pageView.pageNumber;
        // The dialog is looked up only after both back presses and an idle, as the latest alert
        // dialog Robolectric recorded.
        reader.onBackPressed();
        reader.onBackPressed();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // After the confirm button is clicked, the row is expected to be written.
        // Integer.valueOf(page).equals(...) keeps the wait from unboxing a null read_page before
        // it is set.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> saved(reader) != null && Integer.valueOf(page).equals(saved(reader).getRead_page()));
        BooksTable saved = saved(reader);
        assertEquals(2, (int) saved.getRead_sort());
        assertEquals(page, (int) saved.getRead_page());
        // The first reader is torn down before the detail is built again, so only one reader
        // exists at a time.
        opened.pause().stop().destroy();

        detail = Robolectric.buildActivity(DetailActivity_.class, intent).setup().get();
        // The database row survives within the test, so the reopened reader must start at sort 2
        // on the captured page.
        ActivityController<BookReaderActivity_> reopened = read(detail);
        final BookReaderActivity_ again = reopened.get();
        assertEquals(2, again.currentSort);
        assertEquals(page, again.pageView.pageNumber);
        reopened.pause().stop().destroy();
    }

    @Test
    public void menuKeyOpensTheControlsAndAnAdReloadLeavesNoDialog() throws Exception {
        StandInServer.start();
        Intent intent = DetailActivity_.intent(RuntimeEnvironment.getApplication()).gid(4101).get();
        ActivityController<BookReaderActivity_> opened = read(Robolectric.buildActivity(DetailActivity_.class, intent).setup().get());
        BookReaderActivity_ reader = opened.get();
        // The menu key's down and up are 150 ms apart both in real time and on the main looper's
        // clock, which idleMainLooper(150, ms) advances while it runs whatever falls due.
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        Thread.sleep(150);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, reader.toolLayout.getVisibility());

        // The pages object is kept by reference; the wait ends when the ad event has made the
        // reader replace it.
        Object pages = reader.pages;
        reader.bus.post(new AdReadingOpenEvent());
        waitFor(() -> reader.pages != pages);
        // getLatestDialog is dereferenced, so the test expects some dialog to have been shown, and
        // that dialog must be closed once the reload is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        opened.pause().stop().destroy();
    }
}
