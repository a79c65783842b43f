/*
 * Drives the reader's directory, settings panel and options screen, with books served by
 * StandInServer. ReaderTest.read opens the reader from a detail screen, and the helpers here move
 * between screens by taking each recorded intent. openDir starts BookDirActivity_ from llDir and
 * waits for three rows, and tapRow taps a row and hands the result back through onNewIntent. The
 * NATIVE graphics test lays views out at real sizes, so shownWhole can check that a control lies
 * fully inside the window, and swipeUp scrolls the options screen with touch events when a control
 * is not fully shown. The last test uses http.proxyPort to make the directory load fail and reach
 * Reload.
 */
package com.valtetia.reader.ui.reader;

import static com.valtetia.reader.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;

import com.valtetia.reader.R;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.bean.baidu.BDetail;
import com.valtetia.reader.ui.detail.DetailActivity_;
import com.valtetia.reader.ui.reader.dir.BookDirActivity_;
import com.valtetia.reader.ui.reader.dir.BookDirAdapter;
import com.valtetia.reader.ui.reader.option.ReadOptionActivity_;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * From an open book: the slider sets full brightness; the directory lists, reverses and opens the
 * tapped chapter in the reader; the options screen reports a stat for the book, saves its choices
 * and the reader applies them on return; drawn as on a device, the settings panel opened from the
 * page's centre shows each of its options, and the top bar each of its buttons, on screen to tap,
 * and the options screen scrolls to each timeout and animation and marks the chosen animation; a
 * directory that cannot load shows Reload, which loads it once the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryAndOptionsTest {

    static BookDirAdapter rows(BookDirActivity_ dir) {
        // The directory's rows come from the ListView's adapter, cast to BookDirAdapter so the
        // reverse-sort check can read its items.
        return (BookDirAdapter) ((ListView) dir.findViewById(R.id.lmListView)).getAdapter();
    }

    /** Opens the directory from the reader and waits for its rows on screen. */
    static BookDirActivity_ openDir(BookReaderActivity_ reader) throws Exception {
        reader.findViewById(R.id.llDir).performClick();
        Intent dirIntent = Shadows.shadowOf(reader).getNextStartedActivity();
        final BookDirActivity_ dir = Robolectric.buildActivity(BookDirActivity_.class, dirIntent).setup().get();
        final ListView list = dir.findViewById(R.id.lmListView);
        // Waits for three adapter items and three laid-out children, since tapRow reaches rows
        // through getChildAt and needs the views, not only the data.
        waitFor(() -> rows(dir).getCount() == 3 && list.getChildCount() == 3);
        assertEquals(View.GONE, dir.findViewById(R.id.llFailed).getVisibility());
        return dir;
    }

    /** Taps a row's title with a finger and hands the started reader intent back to the reader. */
    static void tapRow(BookDirActivity_ dir, int row, BookReaderActivity_ reader) {
        // A touch at the title's centre must finish the directory and start the reader;
        // onNewIntent delivers that intent to the existing reader instead of building a new one.
        ReaderTest.tapCentre(((ListView) dir.findViewById(R.id.lmListView)).getChildAt(row).findViewById(R.id.tvTitle));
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
        // Moving the bar to its max must give a window brightness of 1.0, within 0.001 to allow
        // for float rounding.
        bright.setProgress(bright.getMax());
        assertEquals(1f, reader.getWindow().getAttributes().screenBrightness, 0.001f);

        // Row 2 of the directory in its first order is expected to open sort 3.
        tapRow(openDir(reader), 2, reader);
        waitFor(() -> reader.currentSort == 3);
        assertEquals(3, reader.currentSort);
        final BookDirActivity_ dir = openDir(reader);
        // After the list is reversed, item 0 has sort 3, so row 1 tapped below is sort 2, the
        // chapter whose name is then checked.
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
        // The stat counts only if the server recorded one with business_id "4101" and source_model
        // "27"; the same Callable serves both the wait and the assertion.
        Callable<Boolean> statSent = () -> StandInServer.stats.stream().anyMatch(
                stat -> "4101".equals(stat.get("business_id")) && "27".equals(stat.get("source_model")));
        waitFor(statSent);
        assertTrue(statSent.call());
        ((CheckBox) options.findViewById(R.id.cbVolumn)).setChecked(false);
        ((CheckBox) options.findViewById(R.id.cbStConvert)).setChecked(true);
        ((CheckBox) options.findViewById(R.id.cbFullScreen)).setChecked(true);
        // llSlideAnimation is expected to store animation 3 and btnScreenTen a screen-off time of
        // 10 * 60 * 1000 = 600000 ms; the prefs are read right after onBackPressed.
        options.findViewById(R.id.llSlideAnimation).performClick();
        options.findViewById(R.id.btnScreenTen).performClick();
        options.onBackPressed();
        assertEquals(false, reader.readerPref.readIsVolumn().get());
        assertEquals(3, (int) reader.readerPref.getReaderAnimation().get());
        assertTrue(reader.readerPref.readIsFullScreen().get());
        assertEquals(10 * 60 * 1000L, (long) reader.readerPref.getReadOptionScreenOffTime().get());

        // The options screen starts the reader when left. Delivering that intent must reload the
        // chapter, so the wait looks for the expected text before animation mode 3 and sort 2 are
        // checked.
        reader.onNewIntent(Shadows.shadowOf(options).getNextStartedActivity());
        waitFor(() -> reader.chapter.content.contains("雪沒過了腳踝"));
        assertEquals(3, reader.pageView.animationMode);
        assertEquals(2, reader.currentSort);
        assertTrue(reader.chapter.content.contains("雪沒過了腳踝"));
        opened.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsPanelAndOptionsShowEveryOptionOnScreenToTap() throws Exception {
        StandInServer.start();
        Intent intent = DetailActivity_.intent(RuntimeEnvironment.getApplication()).gid(4101).get();
        ActivityController<BookReaderActivity_> opened = ReaderTest.read(
                Robolectric.buildActivity(DetailActivity_.class, intent).setup().get());
        BookReaderActivity_ reader = opened.get();
        // A tap at the page centre comes first, then a tap on llSetting, and 100 ms of idling
        // follows before any layout is measured.
        ReaderTest.tap(reader.pageView, reader.pageView.getWidth() / 2f, reader.pageView.getHeight() / 2f);
        ReaderTest.tapCentre(reader.findViewById(R.id.llSetting));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // Each control of the top bar and the settings panel must lie fully inside the window.
        for (int id : new int[] {R.id.llBack, R.id.tvTieba, R.id.tvGoSource, R.id.sbBright, R.id.llBrightSystem,
                R.id.llFontZoomOut, R.id.llFontZoomIn, R.id.llLoose, R.id.llNormal, R.id.llTight, R.id.llMore,
                R.id.llOrientation}) {
            assertTrue(shownWhole(reader.findViewById(id)));
        }
        int[] themes = {R.id.llReadBgTheme0, R.id.llReadBgTheme1, R.id.llReadBgTheme2, R.id.llReadBgTheme3,
                R.id.llReadBgTheme4, R.id.llReadBgTheme5, R.id.llReadBgTheme6};
        for (int theme = 0; theme < themes.length; theme++) {
            View tile = reader.findViewById(themes[theme]);
            // Each theme tile must be at least 40 dp wide (40 times density, in pixels) and fully
            // shown, and tapping tile n must store background colour n.
            assertTrue(tile.getWidth() >= 40 * tile.getResources().getDisplayMetrics().density && shownWhole(tile));
            ReaderTest.tapCentre(tile);
            assertEquals(theme, (int) reader.readerPref.getReaderBgColor().get());
        }
        ReaderTest.tapCentre(reader.findViewById(R.id.llOrientation));
        // The orientation control must request landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.getRequestedOrientation());
        ReaderTest.tapCentre(reader.findViewById(R.id.llMore));
        ActivityController<ReadOptionActivity_> more = Robolectric.buildActivity(ReadOptionActivity_.class,
                Shadows.shadowOf(reader).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        ReadOptionActivity_ options = more.get();
        int[] choices = {R.id.btnScreenSave, R.id.btnScreenSystem, R.id.btnScreenTwo, R.id.btnScreenTen,
                R.id.btnScreenFive, R.id.llSlideAnimation, R.id.llShiftAnimation, R.id.llNonAnimation};
        // timeouts lines up with the first five entries of choices: btnScreenSave gives -1,
        // btnScreenSystem gives 1, then 2, 10 and 5 minutes in ms. The last three choices are
        // animations.
        long[] timeouts = {-1, 1, 2 * 60 * 1000, 10 * 60 * 1000, 5 * 60 * 1000};
        int[] marks = {R.id.ivSlideAnimation, R.id.ivShiftAnimation, R.id.ivNonAnimation};
        for (int i = 0; i < choices.length; i++) {
            View choice = options.findViewById(choices[i]);
            // A choice not fully shown gets one swipe up of the content, so each option must come
            // into view after at most one swipe.
            if (!shownWhole(choice)) {
                swipeUp(options.findViewById(android.R.id.content));
            }
            assertTrue(shownWhole(choice));
            ReaderTest.tapCentre(choice);
            if (i < timeouts.length) {
                assertEquals(timeouts[i], (long) reader.readerPref.getReadOptionScreenOffTime().get());
                continue;
            }
            // Animation values count down from the end of choices: i = 5 (slide) gives 8 - 5 = 3,
            // shift gives 2, none gives 1.
            assertEquals(choices.length - i, (int) reader.readerPref.getReaderAnimation().get());
            for (int mark : marks) {
                View shown = options.findViewById(mark);
                // Only the chosen animation's mark may be shown and sit directly inside the tapped
                // row; i - timeouts.length picks it, so i = 6 gives marks[1].
                assertEquals(mark == marks[i - timeouts.length], shown.isShown() && shown.getParent() == choice);
            }
        }
        more.pause().stop().destroy();
        opened.pause().stop().destroy();
    }

    /** Whether the whole view is drawn inside its window. */
    static boolean shownWhole(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect gives the visible part of the view. Equal width and height mean
        // nothing is clipped, and the bottom check keeps that part within the root view's height.
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()
                && shown.width() == view.getWidth() && shown.bottom <= view.getRootView().getHeight();
    }

    /** A finger's drag up a view, from its bottom to its top, as a user scrolls a screen. */
    static void swipeUp(View view) {
        int[] at = new int[2];
        // The drag starts just inside the view's bottom edge (the -1) and moves to its top in ten
        // 50 ms steps, with DOWN at step 0 and UP at step 10.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + step * 50, action,
                    x, at[1] + view.getHeight() * (1 - step / 10f) - 1, 0));
        }
        // Two seconds of idling let the scroll settle before views are measured again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void directoryThatCannotLoadOffersReload() throws Exception {
        // The BDetail is built by hand to create the directory's books record; status is set to an
        // empty string rather than left null.
        BDetail detail = new BDetail();
        detail.gid = 4102;
        detail.title = "海边灯塔";
        detail.status = "";
        Intent intent = BookDirActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .setBooks(new MyBookHelper().createBooksTable(detail)).setSort(1).get();
        // With http.proxyPort at 1 the directory load must fail and show Reload. The finally block
        // calls StandInServer.start() again, after which Reload must load the two chapters of
        // 4102.
        System.setProperty("http.proxyPort", "1");
        final BookDirActivity_ dir;
        try {
            dir = Robolectric.buildActivity(BookDirActivity_.class, intent).setup().get();
            waitFor(() -> dir.findViewById(R.id.llFailed).getVisibility() == View.VISIBLE);
            assertTrue(dir.findViewById(R.id.btnReload).isShown());
        } finally {
            StandInServer.start();
        }
        ReaderTest.tapCentre(dir.findViewById(R.id.btnReload));
        waitFor(() -> rows(dir).getCount() == 2);
        assertFalse(dir.findViewById(R.id.btnReload).isShown());
        assertTrue(dir.findViewById(R.id.lmListView).isShown());
    }
}
