/*
 * Slides the current page bitmap sideways by the finger's distance from where it went down. On
 * release the offset returns to zero, the base class handles the page turn, and a redraw is
 * posted.
 */
package com.valtetia.reader.ui.reader.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.valtetia.reader.base.BookPageHelper;

/**
 * 滑动翻页：当前页跟随手指移动，松手后翻页
 */
public class SlideAnimationProvider extends AnimationProvider {
    private float offset;

    public SlideAnimationProvider(BitmapManager bitmapManager, BookPageHelper pageHelper, Context context) {
        super(bitmapManager, pageHelper, context);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmapManager.getBitmap(0), offset, 0, null);
    }

    @Override
    public void onTouchMove(MotionEvent event) {
        // Recomputed from the down point on each move rather than summed, so it is positive while
        // the finger is right of downX.
        offset = event.getX() - downX;
    }

    @Override
    public void onTouchUp(MotionEvent event, float velocity) {
        offset = 0;
        super.onTouchUp(event, velocity);
        pageView.postInvalidate();
    }
}
