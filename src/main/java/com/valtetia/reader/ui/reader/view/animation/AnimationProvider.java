package com.valtetia.reader.ui.reader.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.valtetia.reader.base.BookPageHelper;
import com.valtetia.reader.ui.reader.view.PageView;

/**
 * 翻页：拖动或点击左右两侧翻到上一页/下一页。回调画好新页后，把它作为当前页保存并重绘。
 */
public abstract class AnimationProvider {
    protected final BitmapManager bitmapManager;
    protected final BookPageHelper pageHelper;
    protected Scroller scroller;
    protected PageView.CallBack callBack;
    protected PageView pageView;
    protected float downX;

    public AnimationProvider(BitmapManager bitmapManager, BookPageHelper pageHelper, Context context) {
        this.bitmapManager = bitmapManager;
        this.pageHelper = pageHelper;
    }

    public void setScroller(Scroller scroller) {
        this.scroller = scroller;
    }

    public void setCallBack(PageView.CallBack callBack) {
        this.callBack = callBack;
    }

    public void setPageView(PageView pageView) {
        this.pageView = pageView;
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmapManager.getBitmap(0), 0, 0, null);
    }

    public void onTouchDown(MotionEvent event) {
        downX = event.getX();
    }

    public void onTouchMove(MotionEvent event) {
    }

    /** A drag turns towards its direction; a tap turns back in the left third and on in the right third. */
    public void onTouchUp(MotionEvent event, float velocity) {
        float dx = event.getX() - downX;
        int width = pageView.getWidth();
        if (dx < -5 || (Math.abs(dx) < 5 && downX > width * 2 / 3)) {
            turnToNextPage();
        } else if (dx > 5 || (Math.abs(dx) < 5 && downX < width / 3)) {
            turnToPrevPage();
        }
    }

    public void turnToNextPage() {
        if (pageHelper.isLastPageOfBook() || callBack == null) {
            return;
        }
        callBack.onNextPage(true);
        showTurnedPage(1);
    }

    public void turnToPrevPage() {
        if (pageHelper.isFirstPageOfBook() || callBack == null) {
            return;
        }
        callBack.onPreviousPage(true);
        showTurnedPage(-1);
    }

    /**
     * The page the callback drew becomes the current page; direction is 1 forward, -1 back. The
     * callback draws on a later turn of the main loop, so this is posted behind it.
     */
    protected void showTurnedPage(int direction) {
        pageView.post(new Runnable() {
            @Override
            public void run() {
                pageView.saveProgressAndRefresh();
                pageView.invalidate();
            }
        });
    }
}
