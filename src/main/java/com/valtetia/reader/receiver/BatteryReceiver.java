/*
 * Receives battery broadcasts and passes the charge, as a percentage, to the shared
 * BatteryViewDraw instance.
 */
package com.valtetia.reader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.valtetia.reader.ui.reader.view.BatteryViewDraw;

/**
 * 电量变化时更新阅读页的电池图标
 */
public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Level 45 with scale 50 gives 90. A missing level extra reads as 0.
        BatteryViewDraw.getInstance().setPower(level * 100f / scale);
    }
}
