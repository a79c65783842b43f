/*
 * Converts dp to pixels by multiplying by the display density, so 10 dp at density 2.0 gives 20
 * px.
 */
package com.valtetia.reader.helper;

import android.content.Context;

/**
 * dp与像素转换
 */
public class DensityHelper {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
