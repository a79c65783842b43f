/*
 * Writes a GBK novel, a UTF-8 novel in a subfolder and a non-txt file under external storage. It
 * then drives the import screen from the main menu: into the folder, up again, back in, scan, and
 * import. Each shelved book is opened in the reader, and its first page must hold the book's first
 * line. The stored chapter list and chapter files are checked too. The second test calls the
 * extractor directly on a file built so that a heading and a line straddle the 64 KiB read
 * boundary.
 */
package com.valtetia.reader.ui;

import static com.valtetia.reader.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.valtetia.reader.R;
import com.valtetia.reader.base.BookPageHelper;
import com.valtetia.reader.database.BookDirTable;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.DaoSession;
import com.valtetia.reader.helper.importbook.NovelExtracter;
import com.valtetia.reader.ui.sdfile.FileScanAdapter;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * From the bookshelf's menu: browse to a folder, scan it for txt novels in GBK and UTF-8, import
 * them, then open each from the shelf and read its first chapter; each chapter keeps its heading
 * and the last one its last character.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportBookTest {

    static final String GBK_TEXT = "第一章 山门\n少年推开山门，雪落无声。\n第二章 下山\n他背起行囊走下山去。";
    static final String UTF8_TEXT = "第一章 海边\n潮水漫过礁石，灯塔亮了。\n";

    /** Screens opened here; each is left at the test's end, so none stays on the app's bus. */
    final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @After
    public void leaveScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // The newest screen goes first, so next returns the one just built and leaveScreens closes
        // child screens before MainActivity_.
        opened.add(0, Robolectric.buildActivity(
                (Class<? extends Activity>) Shadows.shadowOf(intent).getIntentClass(), intent).setup());
        return (Activity) opened.get(0).get();
    }

    static FileScanAdapter files(Activity scan, int list) {
        // The adapter that the screen set on the list with this id.
        return (FileScanAdapter) ((ListView) scan.findViewById(list)).getAdapter();
    }

    static List<String> names(FileScanAdapter adapter) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getFile(i).getName());
        }
        return names;
    }

    static void open(FileScanAdapter adapter, String name) {
        // Builds the row view for the named file and clicks its content area, as a tap on that row
        // would.
        adapter.getView(names(adapter).indexOf(name), null, null).findViewById(R.id.llContent).performClick();
    }

    @Test
    public void scannedGbkAndUtf8NovelsAreImportedAndRead() throws Exception {
        // Marks storage as mounted, so the app treats external storage as usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File novels = new File(Environment.getExternalStorageDirectory(), "novels");
        FileUtils.writeByteArrayToFile(new File(novels, "雪山.txt"), GBK_TEXT.getBytes(Charset.forName("GBK")));
        FileUtils.writeStringToFile(new File(novels, "more/海边.txt"), UTF8_TEXT, "UTF-8");
        // A non-txt file, so it counts as scanned but not as found.
        FileUtils.writeStringToFile(new File(novels, "notes.md"), "not a novel", "UTF-8");

        opened.add(Robolectric.buildActivity(MainActivity_.class).setup());
        MainActivity_ main = (MainActivity_) opened.get(0).get();
        Shadows.shadowOf(main).clickMenuItem(R.id.menuImport);
        final Activity scan = next(main);
        final FileScanAdapter browsed = files(scan, R.id.lmListViewSdFile);
        final TextView path = scan.findViewById(R.id.tvCurrentDir);
        // Browsing starts at the storage root, where the novels folder is listed.
        waitFor(() -> names(browsed).contains("novels"));
        open(browsed, "novels");
        waitFor(() -> path.getText().toString().endsWith("novels"));
        // Only folders and txt files, sorted by name; notes.md is left out.
        assertEquals("[more, 雪山.txt]", names(browsed).toString());

        // Going up shows the root again, where novels is listed.
        scan.findViewById(R.id.llPre).performClick();
        waitFor(() -> names(browsed).contains("novels"));
        open(browsed, "novels");
        waitFor(() -> names(browsed).contains("more"));

        final FileScanAdapter found = files(scan, R.id.lmListViewScanResult);
        scan.findViewById(R.id.btnScanStart).performClick();
        // One of the two txt files sits in the more subfolder, so finding both shows that the scan
        // recurses.
        waitFor(() -> found.getCount() == 2);
        assertEquals(1, ((ViewFlipper) scan.findViewById(R.id.vfContent)).getDisplayedChild());
        // Three files scanned: both txt files and notes.md; folders are not counted.
        assertEquals("3", ((TextView) scan.findViewById(R.id.tvScanNum)).getText().toString());
        assertEquals("[海边.txt, 雪山.txt]", names(found).toString());

        scan.findViewById(R.id.btnStartImport).performClick();
        // The scan screen finishes once the import is done.
        waitFor(() -> scan.isFinishing());
        assertTrue(scan.isFinishing());

        final LocalBookFragment shelf = (LocalBookFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> shelf.adapter.getCount() == 2);
        assertEquals(2, shelf.adapter.getCount());
        for (int i = 0; i < 2; i++) {
            String book = shelf.adapter.getBook(i).getName();
            // The first body line of each file, just after its first heading.
            String line = book.equals("雪山") ? "少年推开山门，雪落无声。" : "潮水漫过礁石，灯塔亮了。";
            shelf.adapter.getView(i, null, null).findViewById(R.id.llContent).performClick();
            Activity reader = next(main);
            final BookPageHelper pages = BookPageHelper.getInstance(reader);
            // String.valueOf turns a page that is not ready into the text null, so the wait keeps
            // going until it loads.
            waitFor(() -> String.valueOf(pages.getPage(1)).contains(line));
            assertTrue(book + ": " + pages.getPage(1), String.valueOf(pages.getPage(1)).contains(line));
            // The reader is taken off the list and closed before the next book opens.
            opened.remove(0).pause().stop().destroy();
        }
        // The shelf order is not fixed here, so the GBK book is picked by its name.
        BooksTable snow = shelf.adapter.getBook(0).getName().equals("雪山") ? shelf.adapter.getBook(0) : shelf.adapter.getBook(1);
        List<String> chapters = new ArrayList<String>();
        for (BookDirTable chapter : ((DaoSession) shelf.booksTableDao.getSession()).getBookDirTableDao().queryBuilder()
                .where(BookDirTableDao.Properties.Gid.eq(snow.getGid())).orderAsc(BookDirTableDao.Properties.Sort).list()) {
            chapters.add(chapter.getChapter_name());
        }
        // Both headings of the GBK file became chapters, in order and decoded correctly.
        assertEquals("[第一章 山门, 第二章 下山]", chapters.toString());
        // Chapter files sit under creader/gid/gid and are named by sort number.
        File creader = new File(Environment.getExternalStorageDirectory(), "creader/" + snow.getGid() + "/" + snow.getGid());
        // Chapter 2 is the last chapter and keeps its last character, with a newline added.
        assertTrue(FileUtils.readFileToString(new File(creader, "2"), Charset.defaultCharset()).endsWith("他背起行囊走下山去。\n"));
    }

    /**
     * Lines and headings that cross a 64 KiB read stay whole: 第二章 starts at byte 65530, and the
     * second read, from there, fills the buffer up to the end of a file without a final newline.
     */
    @Test
    public void headingsAndLinesAcrossReadsStayWhole() throws Exception {
        // Each line is 31 three-byte characters plus a newline, 94 bytes. So 696 lines make 65424
        // bytes.
        String line = "河水在月光下缓缓流淌，远处传来船夫的歌声，岸边的芦苇轻轻摇晃。\n";
        String first = line.repeat(696) + "x".repeat(71) + "\n";
        String second = line.repeat(696) + "y".repeat(84);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "河岸.txt");
        // The 17-byte first heading and the 72-byte x line put the second heading at byte 65513
        // and the line after it at 65530. That is 6 bytes short of the first read's end, so that
        // line crosses it.
        FileUtils.writeStringToFile(file, "第一章 河岸\n" + first + "第二章 渡口\n他翻开书的第三章。\n" + second, "UTF-8");
        // 131066 - 65530 = 65536, exactly one full buffer for the second read.
        assertEquals(131066, file.length());
        // Extracts into the file's own folder, so the parts land under cache/gid/gid/sort.
        List<BookDirTable> chapters = (List<BookDirTable>) NovelExtracter.getInstance()
                .extractBook(file.getPath(), file.getParent()).get("chapters");
        List<String> names = new ArrayList<String>();
        StringBuilder saved = new StringBuilder();
        for (BookDirTable chapter : chapters) {
            names.add(chapter.getChapter_name());
            saved.append(FileUtils.readFileToString(new File(file.getParent(),
                    chapter.getGid() + "/" + chapter.getGid() + "/" + chapter.getSort()), Charset.defaultCharset()));
        }
        // Each chapter is stored as two numbered parts. The line that merely contains 第三章 does not
        // start a chapter.
        assertEquals("[第一章 河岸 1, 第一章 河岸 2, 第二章 渡口 1, 第二章 渡口 2]", names.toString());
        // The parts joined give the body text without headings. A newline is added after the last
        // line, which has none in the file.
        assertEquals(first + "他翻开书的第三章。\n" + second + "\n", saved.toString());
    }
}
