/*
 * Shelf home screen. onCreate extends the application's object graph with a MainActivityModule for
 * this activity and adds the shelf fragment only on a fresh start. It also asks PushService for an
 * update check on every creation. The options menu opens search, file import, favorites and
 * settings, and MainActivity_ runs the two dialog methods on the main thread.
 */
package com.valtetia.reader.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.valtetia.reader.MyApplication;
import com.valtetia.reader.R;
import com.valtetia.reader.service.PushService;
import com.valtetia.reader.ui.base.BaseActionBarActivity;
import com.valtetia.reader.ui.fav.FavActivity;
import com.valtetia.reader.ui.sdfile.FileScanActivity_;
import com.valtetia.reader.ui.search.SearchActivity_;
import com.valtetia.reader.ui.setting.SettingActivity_;

import dagger.ObjectGraph;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * 书架首页，承载本地书架LocalBookFragment
 */
@EActivity(R.layout.xs_main_activity)
public class MainActivity extends BaseActionBarActivity {

    @App
    MyApplication app;

    /**
     * Built per activity and handed out by getObjectGraph. It can supply this MainActivity to the
     * types the module injects.
     */
    private ObjectGraph objectGraph;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs app assigned first, which MainActivity_ does before calling this.
        objectGraph = app.getObjectGraph().plus(new MainActivityModule(this));
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in flContent.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContent, LocalBookFragment_.builder().build())
                    .commit();
        }
        // 检查书架上连载书籍的更新，PushService自己再定时
        startService(new Intent(this, PushService.class).setAction(PushService.ACTION_PUSH_REQUEST));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cr_menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSearch) {
            SearchActivity_.createIntent(this).start();
            return true;
        } else if (item.getItemId() == R.id.menuImport) {
            FileScanActivity_.intent(this).start();
            return true;
        } else if (item.getItemId() == R.id.menuFav) {
            startActivity(new Intent(this, FavActivity.class));
            return true;
        } else if (item.getItemId() == R.id.menuSetting) {
            SettingActivity_.builder(this).start();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @UiThread
    public void showProgressDialog(String message) {
        // Built once and reused. setCancelable(false) keeps the back key from closing it, so only
        // hideProgressDialog does.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @UiThread
    public void hideProgressDialog() {
        // A hide before any show does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
