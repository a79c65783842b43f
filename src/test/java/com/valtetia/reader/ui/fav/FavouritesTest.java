/*
 * Takes one saved site through the favourites screen. CrWebViewActivity_ saves the page through
 * its options handler, MainActivity_'s menuFav starts FavActivity, and each activity is built from
 * the recorded intent. Opening, switching to edit mode, renaming through the dialog and deleting
 * are then done on FavListItem rows, with results checked both on the adapter and on favHelper's
 * stored list.
 */
package com.valtetia.reader.ui.fav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.valtetia.reader.R;
import com.valtetia.reader.ui.MainActivity_;
import com.valtetia.reader.ui.search.CrWebViewActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** A site saved from the web view is listed in favourites, opens, is renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void savedSiteIsListedOpenedRenamedAndDeleted() {
        String site = "http://localhost/novels/";
        Intent page = CrWebViewActivity_.intent(RuntimeEnvironment.getApplication()).setUrl(site).get();
        // A bare RoboMenuItem is passed to the web view's options handler; the count of 1 asserted
        // below is the entry this call adds.
        Robolectric.buildActivity(CrWebViewActivity_.class, page).setup().get()
                .onOptionsItemSelected(new RoboMenuItem());

        ActivityController<MainActivity_> shelf = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ main = shelf.get();
        Shadows.shadowOf(main).clickMenuItem(R.id.menuFav);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        FavActivity favs = Robolectric.buildActivity(FavActivity.class, next).setup().get();
        // Draining the main looper lets posted work fill the adapter before its count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, favs.adapter.getCount());
        FavListItem row = (FavListItem) favs.adapter.getView(0, null, null);
        assertEquals(site, row.urlView.getText().toString());
        assertTrue(row.dateView.getText().length() > 0);
        // Outside edit mode the delete control is hidden; the menu call further down switches the
        // list into edit mode.
        assertEquals(View.GONE, row.deleteView.getVisibility());

        // The ListView is found as the first child of the content frame rather than by id.
        ListView list = (ListView) ((android.view.ViewGroup) favs.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(row, 0, 0);
        Intent opened = Shadows.shadowOf(favs).getNextStartedActivity();
        assertEquals(site, opened.getStringExtra(CrWebViewActivity_.EXTRA_URL));

        // A second bare menu item switches to edit mode, so a freshly built row shows modifyView.
        favs.onOptionsItemSelected(new RoboMenuItem());
        row = (FavListItem) favs.adapter.getView(0, null, null);
        assertEquals(View.VISIBLE, row.modifyView.getVisibility());
        row.modifyView.performClick();
        ShadowLooper.idleMainLooper();
        // getLatestDialog returns the most recently shown dialog, the rename dialog opened by
        // modifyView; its etContent holds the new title.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etContent)).setText("Night library");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive button lets the rename reach favHelper before the stored title
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Night library", favs.favHelper.getFavorites().get(0).getTitle());

        // row is the edit-mode row, so its deleteView removes the entry, leaving 0 both in the
        // adapter and in storage.
        row.deleteView.performClick();
        assertEquals(0, favs.adapter.getCount());
        assertEquals(0, favs.favHelper.getFavorites().size());
        shelf.pause().stop().destroy();
    }
}
