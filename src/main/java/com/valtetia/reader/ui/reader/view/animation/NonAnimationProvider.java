/*
 * Keeps all inherited behaviour: draw paints bitmap 0 at the origin, and a turn shows the new page
 * in one redraw with no motion.
 */
package com.valtetia.reader.ui.reader.view.animation;

import android.content.Context;

import com.valtetia.reader.base.BookPageHelper;

/**
 * 无动画翻页
 */
public class NonAnimationProvider extends AnimationProvider {

    public NonAnimationProvider(BitmapManager bitmapManager, BookPageHelper pageHelper, Context context) {
        super(bitmapManager, pageHelper, context);
    }
}
