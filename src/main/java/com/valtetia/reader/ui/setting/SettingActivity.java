/*
 * Settings screen: it shows the app version and handles taps for feedback, sharing, the statement
 * page, clearing the cache and showing the channel. The app and pref fields are filled by the
 * subclass before this onCreate runs. Creating the activity then builds a child object graph and
 * injects cacheHelper and appHelper into itself. Clearing the cache adds up the sizes from both
 * caches, resets two ad timestamps and reports the total through showToast.
 */
package com.valtetia.reader.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.valtetia.reader.BuildConfig;
import com.valtetia.reader.MyApplication;
import com.valtetia.reader.R;
import com.valtetia.reader.base.AppCacheHelper;
import com.valtetia.reader.base.AppHelper;
import com.valtetia.reader.pref.ReaderPref_;
import com.valtetia.reader.ui.base.BaseActionBarActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.cr_setting_activity)
public class SettingActivity extends BaseActionBarActivity {

    @App
    MyApplication app;

    private ObjectGraph objectGraph;

    @Inject
    AppCacheHelper cacheHelper;
    @Pref
    ReaderPref_ pref;
    @ViewById
    TextView versionView;
    @Inject
    AppHelper appHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjectGraph();
    }

    private void initObjectGraph() {
        // app must already be set here; SettingActivity_ assigns it before calling this onCreate.
        // The added module makes this activity itself available from the child graph.
        objectGraph = app.getObjectGraph().plus(new SettingActivityModule(this));
        objectGraph.inject(this);
    }

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics agent sees each visible period.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @AfterViews
    void showVersion() {
        // The version name from the build config is put into the placeholder of the localized
        // format string.
        versionView.setText(String.format(
                getString(R.string.xs_setting_version), BuildConfig.VERSION_NAME));
    }

    @Click
    void openFeedback() {
        //友盟的反馈
        new FeedbackAgent(this).startFeedbackActivity();
    }

    @Click
    void share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.xs_app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.cr_share_content));
        startActivity(Intent.createChooser(sendIntent, getString(R.string.cr_share_title)));
    }

    @Click
    void openStatement() {
        StatementActivity_.builder(this).start();
    }

    @Click
    void clearCache() {
        // The two sizes are added before formatting, so for example 3,000 and 2,000 bytes appear
        // as a single 5,000-byte figure.
        long size = cacheHelper.clearCache();
        size += cacheHelper.clearExternalCache();
        String msg = getString(R.string.cr_setting_clean_cache)
                + Formatter.formatFileSize(this, size);
        // Both ad timestamp preferences are reset to -1 each time the cache is cleared.
        pref.getAdLocalBookPosLastTime().put(-1L);
        pref.getAdReadingBottoomLastTime().put(-1L);
        showToast(msg);
    }

    /**
     * The subclass overrides this to post the toast onto the main looper, so it can be called from
     * any thread.
     */
    @UiThread
    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Click
    void showChannel() {
        // Tapping the version text calls this, according to the listener set in SettingActivity_.
        showToast("com.valtetia.reader channel:" + appHelper.getChannel());
    }
}
