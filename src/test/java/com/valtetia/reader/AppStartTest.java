/*
 * Two Robolectric tests start MainActivity_. One checks the empty-shelf view, prints the visible
 * texts and writes a PNG of the window. The other taps the search and setting menu items and
 * checks that each screen they start is shown. printTexts walks the view tree depth first.
 */
package com.valtetia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetia.reader.ui.MainActivity_;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * Starts the app as the launcher does: the manifest's MyApplication_, then MainActivity_ with the
 * bookshelf, with the stand-in server answering for the book sites. Prints the texts on screen and saves a picture of it in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsTheEmptyBookshelf() throws Exception {
        StandInServer.start();
        // setup takes the activity through create, start, resume and visible, so the decor view is
        // laid out and has a size for the picture.
        ActivityController<MainActivity_> opened = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ activity = opened.get();
        // Lets posted main-thread work finish before the screen is read.
        ShadowLooper.idleMainLooper();
        assertTrue(MyApplication_.getInstance() instanceof MyApplication_);

        View emptyShelf = activity.findViewById(R.id.llAddLocalBook);
        // With no books stored, the add-local-book view is the one shown.
        assertEquals(View.VISIBLE, emptyShelf.getVisibility());

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(picture));
        // A path relative to the working directory; the target folder must exist or the stream
        // cannot open.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        opened.pause().stop().destroy();
    }

    @Test
    public void menuOpensSearchAndSettings() {
        ActivityController<MainActivity_> opened = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ activity = opened.get();
        for (int item : new int[] {R.id.menuSearch, R.id.menuSetting}) {
            // The click only records the started intent; the next screen is built by hand from
            // that intent.
            Shadows.shadowOf(activity).clickMenuItem(item);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    (Class<? extends Activity>) Shadows.shadowOf(next).getIntentClass(), next).setup();
            ShadowLooper.idleMainLooper();
            assertTrue(screen.get().getWindow().getDecorView().isShown());
            // Each started screen is torn down before the next menu item is tried.
            screen.pause().stop().destroy();
        }
        opened.pause().stop().destroy();
    }

    static void printTexts(View view) {
        // A hidden view is skipped with all its children, so only texts a user could see are
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("screen: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
