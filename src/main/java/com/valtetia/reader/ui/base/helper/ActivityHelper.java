/*
 * Keeps one instance, created when the class loads, whose only job is to call finish on the
 * Activity it is given.
 */
package com.valtetia.reader.ui.base.helper;

import android.app.Activity;

/**
 * Activity 工具方法
 */
public class ActivityHelper {

    private static ActivityHelper instance = new ActivityHelper();

    public static ActivityHelper getInstance() {
        return instance;
    }

    private ActivityHelper() {
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }
}
