// Stand-in for the Umeng analytics SDK (not served by any registry): screens report their resume
// and pause to it, and it sends nothing anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
