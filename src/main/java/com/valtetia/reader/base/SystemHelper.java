/*
 * Sets the brightness of one activity's window and reads the system-wide brightness setting
 * through the injected application context.
 */
package com.valtetia.reader.base;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SystemHelper {
    @Inject
    Context context;

    /**
     * 设置当前屏幕亮度值 0--255，并使之生效
     */
    public void setScreenBrightness(int brightness, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float f;
        // -1 selects a fixed negative window value instead of a scaled one.
        if (brightness == -1)
            f = -0.003921569F;
        else
            f = brightness / 255.0F;
        layoutParams.screenBrightness = f;
        // The changed params must be set back on the window for the new brightness to apply.
        window.setAttributes(layoutParams);
    }

    public int getScreenBrightness() {
        int brightness = 0;
        try {
            // Reads the system setting, normally 0 to 255; if the setting is missing, the method
            // returns 0.
            brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return brightness;
    }
}
