package com.valtetia.reader.ui;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.valtetia.reader.MyApplication;
import com.valtetia.reader.R;
import com.valtetia.reader.ui.base.BaseActionBarActivity;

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

    private ObjectGraph objectGraph;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        objectGraph = app.getObjectGraph().plus(new MainActivityModule(this));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContent, LocalBookFragment_.builder().build())
                    .commit();
        }
    }

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @UiThread
    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @UiThread
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
