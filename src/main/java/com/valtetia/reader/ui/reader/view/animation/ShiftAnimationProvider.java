/*
 * Slides the new page in from the side it turns towards, drawing bitmap 0 at the scroller's x
 * until the scroll ends. setScroller and setPageView must be called first.
 */
package com.valtetia.reader.ui.reader.view.animation;

import android.content.Context;
import android.graphics.Canvas;

import com.valtetia.reader.base.BookPageHelper;

/**
 * 平移翻页：新页从翻页方向一侧移入
 */
public class ShiftAnimationProvider extends AnimationProvider {
    private static final int DURATION = 300;

    public ShiftAnimationProvider(BitmapManager bitmapManager, BookPageHelper pageHelper, Context context) {
        super(bitmapManager, pageHelper, context);
    }

    @Override
    public void draw(Canvas canvas) {
        if (scroller.computeScrollOffset()) {
            canvas.drawBitmap(bitmapManager.getBitmap(0), scroller.getCurrX(), 0, null);
            // Schedules the next frame until computeScrollOffset reports the scroll finished.
            pageView.postInvalidate();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void showTurnedPage(int direction) {
        int width = pageView.getWidth();
        // Turning forward on a 1080 px page, x moves from 1080 to 0 in 300 ms, so the page enters
        // from the right. Turning back, it starts at -1080 and enters from the left.
        scroller.startScroll(direction * width, 0, -direction * width, 0, DURATION);
        super.showTurnedPage(direction);
    }
}
