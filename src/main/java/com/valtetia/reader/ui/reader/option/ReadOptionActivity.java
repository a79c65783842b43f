/*
 * Shows the reading settings: three check boxes, a page-turn animation choice and a screen-off
 * timeout choice. Every control reads from ReaderPref_ and writes straight back to it, so each
 * change is stored at once. Once the views exist, setupViews syncs every control from the
 * preferences and starts a background statistics report. Each click stores its value first and
 * then redraws its group from the stored value, so what is shown always comes from the
 * preferences. Back and the action-bar home button both lead to returnToReader, which reopens the
 * reader with flags to reapply settings and closes this screen.
 */
package com.valtetia.reader.ui.reader.option;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.valtetia.reader.MyApplication;
import com.valtetia.reader.R;
import com.valtetia.reader.pref.ReaderPref_;
import com.valtetia.reader.request.StatHttpRequest;
import com.valtetia.reader.ui.base.BaseActionBarActivity;
import com.valtetia.reader.ui.reader.BookReaderActivity_;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.xs_read_option_activity)
public class ReadOptionActivity extends BaseActionBarActivity {

    /**
     * This must be assigned before onCreate reaches injectDependencies, because the object graph
     * is read from it.
     */
    @App MyApplication app;
    /**
     * This is null when the launching intent has no book id, and it is then passed to reportStat
     * as null.
     */
    @Extra
    String bookId;
    @ViewById(R.id.cbFullScreen)
    CheckBox fullScreenBox;
    @ViewById(R.id.cbVolumn)
    CheckBox volumeKeyBox;
    @ViewById(R.id.cbStConvert)
    CheckBox stConvertBox;

    @Pref
    ReaderPref_ pref;

    @ViewById(R.id.ivShiftAnimation) ImageView shiftAnimationView;
    @ViewById(R.id.ivSlideAnimation) ImageView slideAnimationView;
    @ViewById(R.id.ivNonAnimation) ImageView nonAnimationView;
    @ViewById(R.id.btnScreenTwo) Button twoMinButton;
    @ViewById(R.id.btnScreenFive) Button fiveMinButton;
    @ViewById(R.id.btnScreenTen) Button tenMinButton;
    @ViewById(R.id.btnScreenSystem) Button systemButton;
    @ViewById(R.id.btnScreenSave) Button saveButton;

    @Inject
    StatHttpRequest statRequest;

    // various levels of screen on timeout
    private final long twoMinDuration = 2 * 60 * 1000;
    private final long fiveMinDuration = 5 * 60 * 1000;
    private final long tenMinDuration = 10 * 60 * 1000;
    /**
     * This is the value stored by the system button, and it is only ever compared for equality.
     */
    private final long minimalTimeout = 1;
    /**
     * This is the value stored by the save button. It must differ from the durations above,
     * because updateTimeoutButtons lights the first constant that equals the stored value.
     */
    private final long disabledTimeout = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so statRequest is set before the views are built.
        // It relies on app, which the subclass assigns before calling this method.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.xs_read_option));
    }

    @AfterViews
    void setupViews() {
        // The three UI updates are posted to the main thread, not run inline, so they take effect
        // after the current setup returns. reportStat runs on a background thread.
        syncCheckBoxes();
        updateAnimationViews();
        updateTimeoutButtons();
        reportStat(bookId);
    }

    @UiThread
    void syncCheckBoxes() {
        // setChecked fires the check listeners when the state actually changes, and those
        // listeners write the same value back to the preference.
        fullScreenBox.setChecked(pref.readIsFullScreen().get());
        volumeKeyBox.setChecked(pref.readIsVolumn().get());
        stConvertBox.setChecked(pref.readIsShowTraditional().get());
    }

    @CheckedChange(R.id.cbFullScreen)
    void onFullScreenChanged(boolean isFullScreen) {
        pref.readIsFullScreen().put(isFullScreen);
    }

    @CheckedChange(R.id.cbVolumn)
    void onVolumeKeyChanged(boolean volumeKeyEnabled) {
        pref.readIsVolumn().put(volumeKeyEnabled);
    }

    @CheckedChange(R.id.cbStConvert)
    void onStConvertChanged(boolean toTraditional) {
        pref.readIsShowTraditional().put(toTraditional);
    }

    @UiThread
    void updateTimeoutButtons() {
        // Exactly one button turns green, or none if the stored value matches no constant, in
        // which case every button keeps its previous color. For example, a stored 300000 equals 5
        // * 60 * 1000, so only the five-minute button turns green.
        long currentTimeout = pref.getReadOptionScreenOffTime().get();
        if (currentTimeout == twoMinDuration) {
            twoMinButton.setBackgroundColor(getResources().getColor(R.color.cr_base_green));
            fiveMinButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            tenMinButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            systemButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            saveButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
        } else if (currentTimeout == fiveMinDuration) {
            twoMinButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            fiveMinButton.setBackgroundColor(getResources().getColor(R.color.cr_base_green));
            tenMinButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            systemButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            saveButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
        } else if (currentTimeout == tenMinDuration) {
            twoMinButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            fiveMinButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            tenMinButton.setBackgroundColor(getResources().getColor(R.color.cr_base_green));
            systemButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            saveButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
        } else if (currentTimeout == minimalTimeout) {
            twoMinButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            fiveMinButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            tenMinButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            systemButton.setBackgroundColor(getResources().getColor(R.color.cr_base_green));
            saveButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
        } else if (currentTimeout == disabledTimeout) {
            twoMinButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            fiveMinButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            tenMinButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            systemButton.setBackgroundColor(getResources().getColor(R.color.xs_white));
            saveButton.setBackgroundColor(getResources().getColor(R.color.cr_base_green));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The home button is consumed here by returning true, and it goes back to the reader
            // the same way Back does.
            case android.R.id.home:
                goBack();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public void goBack(){
        returnToReader();
    }

    // animation types: 1 none, 2 shift, 3 slide
    @UiThread
    void updateAnimationViews() {
        // Any value outside 1 to 3 falls into the default case and leaves all three indicators as
        // they were.
        int currentAnimaType = pref.getReaderAnimation().get();
        switch (currentAnimaType) {
            case 1:
                shiftAnimationView.setVisibility(View.GONE);
                slideAnimationView.setVisibility(View.GONE);
                nonAnimationView.setVisibility(View.VISIBLE);
                break;
            case 2:
                shiftAnimationView.setVisibility(View.VISIBLE);
                slideAnimationView.setVisibility(View.GONE);
                nonAnimationView.setVisibility(View.GONE);
                break;
            case 3:
                shiftAnimationView.setVisibility(View.GONE);
                slideAnimationView.setVisibility(View.VISIBLE);
                nonAnimationView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Click(R.id.llShiftAnimation)
    void selectShiftAnimation() {
        // Each number stored by these click handlers must match a case in updateAnimationViews, or
        // no indicator will change.
        pref.getReaderAnimation().put(2);
        updateAnimationViews();
    }

    @Click(R.id.llSlideAnimation)
    void selectSlideAnimation() {
        pref.getReaderAnimation().put(3);
        updateAnimationViews();
    }

    @Click(R.id.llNonAnimation)
    void selectNonAnimation() {
        pref.getReaderAnimation().put(1);
        updateAnimationViews();
    }

    private void injectDependencies() {
        // This extends the application graph with this screen's module and fills the @Inject
        // fields, including statRequest. app must already be non-null here.
        app.getObjectGraph().plus(new ReadOptionActivityModule()).inject(this);
    }

    @Click(R.id.btnScreenTwo)
    void setTimeoutTwoMin() {
        // The value is stored before the redraw, and updateTimeoutButtons reads the preference
        // only when its posted task runs, so it sees the new value.
        pref.getReadOptionScreenOffTime().put(twoMinDuration);
        updateTimeoutButtons();
    }

    @Click(R.id.btnScreenFive)
    void setTimeoutFiveMin() {
        pref.getReadOptionScreenOffTime().put(fiveMinDuration);
        updateTimeoutButtons();
    }

    @Click(R.id.btnScreenTen)
    void setTimeoutTenMin() {
        pref.getReadOptionScreenOffTime().put(tenMinDuration);
        updateTimeoutButtons();
    }

    @Click(R.id.btnScreenSystem)
    void setTimeoutMinimal() {
        pref.getReadOptionScreenOffTime().put(minimalTimeout);
        updateTimeoutButtons();
    }

    @Click(R.id.btnScreenSave)
    void setTimeoutDisabled() {
        pref.getReadOptionScreenOffTime().put(disabledTimeout);
        updateTimeoutButtons();
    }

    @Background
    void reportStat(String bookId) {
        try {
            // Any Exception from the request is printed and swallowed here, so only non-Exception
            // throwables reach the subclass wrapper.
            statRequest.sendStat(2, 27, 27, 0, bookId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        returnToReader();
    }

    /**
     * This starts a fresh reader activity rather than returning a result, then finishes so this
     * screen leaves the back stack.
     */
    void returnToReader(){
        // From 64 tells the reader to reapply the changed animation and full-screen settings.
        BookReaderActivity_.intent(ReadOptionActivity.this)
                .from(64)
                .updateAnimation(true)
                .fullScreenChange(true).start();
        finish();
    }

}
