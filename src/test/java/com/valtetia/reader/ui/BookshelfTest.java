/*
 * Each test opens MainActivity_ and takes its first fragment as the shelf. It then drives the
 * shelf's book helper, DAO and query directly, waiting for the adapter to show each change.
 * Removal goes through the app's bus as a RemoveBookEvent instead of a direct call.
 */
package com.valtetia.reader.ui;

import static com.valtetia.reader.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valtetia.reader.bean.baidu.BDetail;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.otto.BusProvider;
import com.valtetia.reader.otto.event.RemoveBookEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The bookshelf against the real SQLite database: add, list newest first, update, remove. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {

    ActivityController<MainActivity_> opened;
    LocalBookFragment shelf;

    @Before
    public void openShelf() {
        opened = Robolectric.buildActivity(MainActivity_.class).setup();
        ShadowLooper.idleMainLooper();
        // Relies on the shelf being the first fragment that the manager holds.
        shelf = (LocalBookFragment) opened.get().getSupportFragmentManager().getFragments().get(0);
    }

    /** Leaving the shelf takes it off the app's bus, so later tests' events don't reach it. */
    @After
    public void leaveShelf() {
        opened.pause().stop().destroy();
    }

    static BooksTable book(long gid, String title) {
        BDetail detail = new BDetail();
        detail.gid = gid;
        detail.title = title;
        detail.status = "";
        return new com.valtetia.reader.base.MyBookHelper().createBooksTable(detail);
    }

    @Test
    public void booksAreStoredListedNewestFirstAndRemoved() throws Exception {
        BooksTable older = book(11, "Older");
        shelf.myBookHelper.addBook(older);
        BooksTable newer = book(22, "Newer");
        // One second later in read time is what puts this book first.
        newer.setRead_time(older.getRead_time() + 1000);
        shelf.myBookHelper.addBook(newer);
        // A second book with gid 11 must not add a row, as the count of 2 below confirms.
        shelf.myBookHelper.addBook(book(11, "Duplicate"));
        assertTrue(shelf.myBookHelper.hasBook(11));

        shelf.queryBooks();
        waitFor(() -> shelf.adapter.getCount() == 2);
        assertEquals("Newer", shelf.adapter.getBook(0).getName());
        assertEquals(View.VISIBLE, shelf.listView.getVisibility());

        // Moving older's read time one second past newer's should bring it to the top after the
        // next query.
        older.setRead_time(newer.getRead_time() + 1000);
        shelf.booksTableDao.update(older);
        shelf.queryBooks();
        waitFor(() -> "Older".equals(shelf.adapter.getBook(0).getName()));
        assertEquals("Older", shelf.adapter.getBook(0).getName());

        // Posted on the bus the shelf registered with; the shelf drops the row and reloads on its
        // own.
        BusProvider.getInstance().getBus().post(new RemoveBookEvent(11));
        waitFor(() -> shelf.adapter.getCount() == 1);
        assertFalse(shelf.myBookHelper.hasBook(11));
        assertEquals("Newer", shelf.adapter.getBook(0).getName());
    }
}
