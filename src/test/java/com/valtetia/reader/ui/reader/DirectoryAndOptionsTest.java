package com.valtetia.reader.ui.reader;

import static com.valtetia.reader.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;

import com.valtetia.reader.R;
import com.valtetia.reader.ui.detail.DetailActivity_;
import com.valtetia.reader.ui.reader.dir.BookDirActivity_;
import com.valtetia.reader.ui.reader.dir.BookDirAdapter;
import com.valtetia.reader.ui.reader.option.ReadOptionActivity_;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * From an open book: the slider sets full brightness; the directory lists, reverses and opens the
 * tapped chapter in the reader; the options
 * screen reports a stat for the book, saves its choices and the reader applies them on return.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryAndOptionsTest {

    static BookDirAdapter rows(BookDirActivity_ dir) {
        return (BookDirAdapter) ((ListView) dir.findViewById(R.id.lmListView)).getAdapter();
    }

    /** Opens the directory from the reader and waits for its rows on screen. */
    static BookDirActivity_ openDir(BookReaderActivity_ reader) throws Exception {
        reader.findViewById(R.id.llDir).performClick();
        Intent dirIntent = Shadows.shadowOf(reader).getNextStartedActivity();
        final BookDirActivity_ dir = Robolectric.buildActivity(BookDirActivity_.class, dirIntent).setup().get();
        final ListView list = dir.findViewById(R.id.lmListView);
        waitFor(() -> rows(dir).getCount() == 3 && list.getChildCount() == 3);
        assertEquals(View.GONE, dir.findViewById(R.id.llFailed).getVisibility());
        return dir;
    }

    /** Taps a row's title with a finger and hands the started reader intent back to the reader. */
    static void tapRow(BookDirActivity_ dir, int row, BookReaderActivity_ reader) {
        View title = ((ListView) dir.findViewById(R.id.lmListView)).getChildAt(row).findViewById(R.id.tvTitle);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        ReaderTest.tap(dir.getWindow().getDecorView(), at[0] + title.getWidth() / 2f, at[1] + title.getHeight() / 2f);
        assertTrue(dir.isFinishing());
        reader.onNewIntent(Shadows.shadowOf(dir).getNextStartedActivity());
    }

    @Test
    public void directoryOpensAChapterAndOptionsReturnToTheReader() throws Exception {
        StandInServer.start();
        Intent intent = DetailActivity_.intent(RuntimeEnvironment.getApplication()).gid(4101).get();
        DetailActivity_ detail = Robolectric.buildActivity(DetailActivity_.class, intent).setup().get();
        ActivityController<BookReaderActivity_> opened = ReaderTest.read(detail);
        final BookReaderActivity_ reader = opened.get();

        SeekBar bright = reader.findViewById(R.id.sbBright);
        bright.setProgress(bright.getMax());
        assertEquals(1f, reader.getWindow().getAttributes().screenBrightness, 0.001f);

        tapRow(openDir(reader), 2, reader);
        waitFor(() -> reader.currentSort == 3);
        assertEquals(3, reader.currentSort);
        final BookDirActivity_ dir = openDir(reader);
        Shadows.shadowOf(dir).clickMenuItem(R.id.menuReverseSort);
        waitFor(() -> (int) rows(dir).items.get(0).getSort() == 3);
        assertEquals(3, (int) rows(dir).items.get(0).getSort());
        tapRow(dir, 1, reader);
        waitFor(() -> reader.currentSort == 2 && reader.chapter.chapter_name.equals("第二章 下山"));
        assertEquals("第二章 下山", reader.chapter.chapter_name);

        reader.findViewById(R.id.llMore).performClick();
        Intent optionIntent = Shadows.shadowOf(reader).getNextStartedActivity();
        ReadOptionActivity_ options = Robolectric.buildActivity(ReadOptionActivity_.class, optionIntent).setup().get();
        ShadowLooper.idleMainLooper();
        Callable<Boolean> statSent = () -> StandInServer.stats.stream().anyMatch(
                stat -> "4101".equals(stat.get("business_id")) && "27".equals(stat.get("source_model")));
        waitFor(statSent);
        assertTrue(statSent.call());
        ((CheckBox) options.findViewById(R.id.cbVolumn)).setChecked(false);
        ((CheckBox) options.findViewById(R.id.cbStConvert)).setChecked(true);
        ((CheckBox) options.findViewById(R.id.cbFullScreen)).setChecked(true);
        options.findViewById(R.id.llSlideAnimation).performClick();
        options.findViewById(R.id.btnScreenTen).performClick();
        options.onBackPressed();
        assertEquals(false, reader.readerPref.readIsVolumn().get());
        assertEquals(3, (int) reader.readerPref.getReaderAnimation().get());
        assertTrue(reader.readerPref.readIsFullScreen().get());
        assertEquals(10 * 60 * 1000L, (long) reader.readerPref.getReadOptionScreenOffTime().get());

        reader.onNewIntent(Shadows.shadowOf(options).getNextStartedActivity());
        waitFor(() -> reader.chapter.content.contains("雪沒過了腳踝"));
        assertEquals(3, reader.pageView.animationMode);
        assertEquals(2, reader.currentSort);
        assertTrue(reader.chapter.content.contains("雪沒過了腳踝"));
        opened.pause().stop().destroy();
    }
}
