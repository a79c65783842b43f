/*
 * Forwards debug and error messages to android.util.Log only when BuildConfig.DEBUG is true, so
 * release builds print nothing through these methods.
 */
package com.valtetia.reader.log;

import android.util.Log;

import com.valtetia.reader.BuildConfig;

/**
 * 调试日志，只在DEBUG版本输出
 */
public class DebugLog {

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, msg);
        }
    }
}
