/*
 * Two page bitmaps, created once at one size: index 0 is the current page and 1 the next. At 4
 * bytes a pixel, 1080 × 1920 costs about 8.3 MB each.
 */
package com.valtetia.reader.ui.reader.view.animation;

import android.graphics.Bitmap;

/**
 * 两张页面位图：0为当前页，1为下一页
 */
public class BitmapManager {
    private final Bitmap[] bitmaps = new Bitmap[2];

    public BitmapManager(int width, int height) {
        bitmaps[0] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmaps[1] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getBitmap(int index) {
        return bitmaps[index];
    }
}
