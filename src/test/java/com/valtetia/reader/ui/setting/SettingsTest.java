/*
 * Walks SettingActivity in one test and checks each click by the intent Robolectric recorded for
 * it or by the latest toast. The main looper is idled before each toast is read.
 */
package com.valtetia.reader.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.valtetia.reader.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Settings: version and channel, statement, feedback, share, and clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowVersionOpenScreensAndClearTheCache() throws Exception {
        SettingActivity_ settings = Robolectric.setupActivity(SettingActivity_.class);
        assertEquals("Version v1.0.8", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());

        settings.findViewById(R.id.tvVersion).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("com.valtetia.reader channel:default", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.llStatement).performClick();
        // Each started intent is consumed as it is checked, so the next read returns the intent of
        // the next click.
        assertEquals(StatementActivity_.class.getName(),
                org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.llFeedback).performClick();
        assertEquals(Intent.ACTION_SENDTO, org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity().getAction());
        settings.findViewById(R.id.llShare).performClick();
        Intent chooser = org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // The file goes into AQuery's cache directory, which clearing the cache is expected to
        // empty.
        File cached = new File(com.androidquery.util.AQUtility.getCacheDir(settings), "page.html");
        // "cached page" is 11 ASCII characters, so 11 bytes in UTF-8; the expected toast of 11 B
        // means this file must be all the cache held.
        org.apache.commons.io.FileUtils.writeStringToFile(cached, "cached page", "UTF-8");
        settings.findViewById(R.id.llCache).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(cached.exists());
        assertEquals("Cache cleared: 11 B", ShadowToast.getTextOfLatestToast());
    }
}
