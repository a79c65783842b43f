// Stand-in for the Baidu ad SDK's banner view (not served by any registry): it keeps the app id
// and secret it is given and shows no ad, so the screens that hold a banner run.
package com.baidu.mobads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    static String appSid;
    static String appSec;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setAppSid(Context context, String sid) {
        appSid = sid;
    }

    public static void setAppSec(Context context, String sec) {
        appSec = sec;
    }
}
