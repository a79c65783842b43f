/*
 * Renders a reading page into offscreen bitmaps and lets an animation provider put them on screen
 * and run page turns from touch. init builds two canvases over bitmaps from a BitmapManager, along
 * with the paints. setChapterTitle, setPageLines, setPageNumber and setTheme fill shared state
 * that drawPage reads when it paints the background, title, body lines and a footer of battery,
 * clock and page counter into either canvas. onDraw and onTouchEvent pass the view canvas and
 * touch events to the provider chosen by the animation mode. The touch code blocks turns past the
 * book's ends and reports center taps through CallBack. init must run before setTheme, any drawing
 * or touch handling, since all of them use the paints and page helper it stores.
 */
package com.valtetia.reader.ui.reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.valtetia.reader.R;
import com.valtetia.reader.base.BookPageHelper;
import com.valtetia.reader.helper.DensityHelper;
import com.valtetia.reader.log.DebugLog;
import com.valtetia.reader.ui.reader.view.animation.AnimationProvider;
import com.valtetia.reader.ui.reader.view.animation.BitmapManager;
import com.valtetia.reader.ui.reader.view.animation.NonAnimationProvider;
import com.valtetia.reader.ui.reader.view.animation.ShiftAnimationProvider;
import com.valtetia.reader.ui.reader.view.animation.SlideAnimationProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class PageView extends View {

    /**
     * Ids 0 to 6 match the values ReaderBgItemView stores for its seven swatches; THEME_NIGHT is
     * 11, outside that run.
     */
    public static final int THEME_IMAGE = 0;
    public static final int THEME_1 = 1;
    public static final int THEME_2 = 2;
    public static final int THEME_3 = 3;
    public static final int THEME_4 = 4;
    public static final int THEME_5 = 5;
    public static final int THEME_6 = 6;
    public static final int THEME_NIGHT = 11;

    private static final String TAG = "PagerView";
	/**
	 * Selects the provider: 1 gives none, 2 gives shift, 3 gives slide, and any other value gives
	 * shift.
	 */
	public int animationMode;
	public int theme;
	/**
	 * A value of 1 makes drawPage reserve room for the large chapter title; saveProgressAndRefresh
	 * passes this value to the page helper.
	 */
	public int pageNumber;
	private boolean dirty;

    //背景图
    private Bitmap backgroundBitmap = null;
    //背景颜色
    private int backgroundColor;

    private Paint bgPaint;
	private Paint headerPaint;
	private Paint contentPaint;
    private TextPaint textPaint;

	private Context context;
	private CallBack callBack;
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int maxFlingVelocity;
    private int touchCount;


    private BookPageHelper pageHelper;

	private String chapterTitle;
	private Vector<String> pageLines;

	private AnimationProvider animationProvider;
	private BitmapManager bitmapManager;

	/**
	 * Both canvases wrap bitmaps 0 and 1 of bitmapManager, so drawPage writes into those bitmaps
	 * rather than to the screen.
	 */
	private Canvas currentCanvas;
	private Canvas nextCanvas;
    private int viewWidth;
    private int viewHeight;
    private float touchDownX;
    private float touchDownY;
    private int lastPageIndex;
    private long lastUpdateTime;
    SimpleDateFormat timeFormat;

    /**
     * No constructor sets up paints, bitmaps or the scroller, so init must be called after
     * construction.
     */
    public PageView(Context context) {
		super(context);
	}
	public PageView(Context context, AttributeSet attr) {
		super(context, attr);
	}
	public PageView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
	}

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }


    /**
     * The vector is kept by reference, and the next drawPage iterates whatever it then holds.
     */
    public void setPageLines(Vector<String> pageLines) {
        DebugLog.d(TAG, "refreshPageLines");
        this.pageLines = pageLines;
    }


	/**
	 * Stores the helper, sizes both offscreen bitmaps to the helper's screen size, builds the
	 * paints, prepares the battery drawer and draws the current page once. Any exception is
	 * printed and swallowed, which can leave later fields such as the paints null.
	 */
	public void init(Context context,BookPageHelper pageHelper) {
        this.context = context;
        this.pageHelper = pageHelper;

        setDrawingCacheEnabled(true);
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                // Forces a software layer from API 11 upward, so all drawing for this view uses
                // the software renderer.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            this.maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            this.scroller = new Scroller(getContext());
            this.bitmapManager = new BitmapManager(pageHelper.screenWidth, pageHelper.screenHeight);
            Bitmap curBm = this.bitmapManager.getBitmap(0);
            Bitmap nextBm = this.bitmapManager.getBitmap(1);
            this.currentCanvas = new Canvas(curBm);
            this.nextCanvas = new Canvas(nextBm);
            viewWidth = pageHelper.screenWidth;
            viewHeight = pageHelper.screenHeight;

            bgPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            bgPaint.setStyle(Paint.Style.FILL);     //填充
            bgPaint.setAntiAlias(true);
            bgPaint.setDither(true);


            headerPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            headerPaint.setStyle(Paint.Style.FILL);     //填充
            headerPaint.setAntiAlias(true);
            headerPaint.setDither(true);
            headerPaint.setColor(getResources().getColor(R.color.xs_reader_head_font));
            // Text sizes scale with scaledDensity: at 3.0 the header is 36 px, the title's first
            // character 108 px and the rest of the title 60 px.
            headerPaint.setTextSize(pageHelper.scaledDensity * 12);

            contentPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            contentPaint.setStyle(Paint.Style.FILL);     //填充
            contentPaint.setAntiAlias(true);
            contentPaint.setDither(true);
            contentPaint.setColor(getResources().getColor(R.color.text_color));
            contentPaint.setTextSize(pageHelper.scaledDensity * 36);

            textPaint = new TextPaint();
            textPaint.setTextSize(pageHelper.scaledDensity * 20);


            backgroundColor = this.context.getResources().getColor(R.color.xs_reader_content_white_bg);

            // The battery drawer is a shared singleton; it receives the padding and view height
            // here, before its first draw in drawBattery.
            BatteryViewDraw.getInstance().init(pageHelper.getPaddingX(), pageHelper.getPaddingY(), viewHeight, this.context);
            // This call comes last because drawPage uses every paint created above.
            drawPage(currentCanvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    public void setPageNumber(int pageNumber){
        this.pageNumber = pageNumber;
    }



	/**
	 * Both refresh methods repaint one offscreen page from the current title, lines, page number
	 * and theme, so callers set those first.
	 */
	public void refreshCurrentPage() {
		drawPage(currentCanvas);
	}
	public void refreshNextPage() {
		drawPage(nextCanvas);
	}



    public void saveProgressAndRefresh() {
        // Passes the page number to the page helper and then redraws the current page. setTheme is
        // expected to run first so that the redraw uses the new colors.
        pageHelper.setCurrentPage(pageNumber);
        refreshCurrentPage();
    }


    /**
     * Changes shared paint colors, not only this view's: the page helper's body paint and the
     * battery singleton's fill paint change too. Nothing is redrawn here, so a refresh must
     * follow. The paints must already exist, so init must have run.
     */
    public void setTheme(int theme) {
        this.theme = theme;
        switch (theme) {
            case THEME_IMAGE:
                try {
                    Bitmap srcBm = ((BitmapDrawable) getResources().getDrawable(R.drawable.xs_read_sheep_bg)).getBitmap();
                    // Scaled to the view size so drawBackground can draw it at 0,0 over the whole
                    // page.
                    backgroundBitmap = Bitmap.createScaledBitmap(srcBm, viewWidth, viewHeight, true);
                    int paintColor = getResources().getColor(R.color.xs_reading_theme0_font);
                    pageHelper.paint.setColor(paintColor);
                    headerPaint.setColor(paintColor);
                    textPaint.setColor(paintColor);
                    contentPaint.setColor(paintColor);
                    BatteryViewDraw.getInstance().fillPaint.setColor(paintColor);
                } catch(OutOfMemoryError ex) {
                    backgroundColor = getResources().getColor(R.color.xs_reading_theme1_bg);
                    int paintColor = getResources().getColor(R.color.xs_reading_theme1_font);
                    pageHelper.paint.setColor(paintColor);
                    headerPaint.setColor(paintColor);
                    textPaint.setColor(paintColor);
                    contentPaint.setColor(paintColor);
                    BatteryViewDraw.getInstance().fillPaint.setColor(paintColor);
                }
                break;
            case THEME_1:
                backgroundColor = getResources().getColor(R.color.xs_reading_theme1_bg);
                int paintColor1 = getResources().getColor(R.color.xs_reading_theme1_font);
                pageHelper.paint.setColor(paintColor1);
                headerPaint.setColor(paintColor1);
                textPaint.setColor(paintColor1);
                contentPaint.setColor(paintColor1);
                BatteryViewDraw.getInstance().fillPaint.setColor(paintColor1);
                break;
            case THEME_2:
                backgroundColor = getResources().getColor(R.color.xs_reading_theme2_bg);
                int paintColor2 = getResources().getColor(R.color.xs_reading_theme2_font);
                pageHelper.paint.setColor(paintColor2);
                headerPaint.setColor(paintColor2);
                textPaint.setColor(paintColor2);
                contentPaint.setColor(paintColor2);
                BatteryViewDraw.getInstance().fillPaint.setColor(paintColor2);
                break;
            case THEME_3:
                backgroundColor = getResources().getColor(R.color.xs_reading_theme3_bg);
                int paintColor3 = getResources().getColor(R.color.xs_reading_theme3_font);
                pageHelper.paint.setColor(paintColor3);
                headerPaint.setColor(paintColor3);
                textPaint.setColor(paintColor3);
                contentPaint.setColor(paintColor3);
                BatteryViewDraw.getInstance().fillPaint.setColor(paintColor3);
                break;
            case THEME_4:
                backgroundColor = getResources().getColor(R.color.xs_reading_theme4_bg);
                int paintColor4 = getResources().getColor(R.color.xs_reading_theme4_font);
                pageHelper.paint.setColor(paintColor4);
                headerPaint.setColor(paintColor4);
                textPaint.setColor(paintColor4);
                contentPaint.setColor(paintColor4);
                BatteryViewDraw.getInstance().fillPaint.setColor(paintColor4);
                break;
            case THEME_5:
                backgroundColor = getResources().getColor(R.color.xs_reading_theme5_bg);
                int paintColor5 = getResources().getColor(R.color.xs_reading_theme5_font);
                pageHelper.paint.setColor(paintColor5);
                headerPaint.setColor(paintColor5);
                textPaint.setColor(paintColor5);
                contentPaint.setColor(paintColor5);
                BatteryViewDraw.getInstance().fillPaint.setColor(paintColor5);
                break;
            case THEME_6:
                backgroundColor = getResources().getColor(R.color.xs_reading_theme6_bg);
                int paintColor6 = getResources().getColor(R.color.xs_reading_theme6_font);
                pageHelper.paint.setColor(paintColor6);
                headerPaint.setColor(paintColor6);
                textPaint.setColor(paintColor6);
                contentPaint.setColor(paintColor6);
                BatteryViewDraw.getInstance().fillPaint.setColor(paintColor6);
                break;
            case THEME_NIGHT:
                backgroundColor = getResources().getColor(R.color.xs_reading_theme_night_bg);
                int paintColorN = getResources().getColor(R.color.xs_reading_theme_night_font);
                pageHelper.paint.setColor(paintColorN);
                headerPaint.setColor(paintColorN);
                textPaint.setColor(paintColorN);
                contentPaint.setColor(paintColorN);
                BatteryViewDraw.getInstance().fillPaint.setColor(paintColorN);
                break;
            // Unknown ids load the same image and font color as THEME_IMAGE, but theme keeps the
            // unknown value, so drawBackground fills backgroundColor instead of drawing the image.
            default:
                Bitmap srcBm = ((BitmapDrawable) getResources().getDrawable(R.drawable.xs_read_sheep_bg)).getBitmap();
                backgroundBitmap = Bitmap.createScaledBitmap(srcBm, viewWidth, viewHeight, true);
                int paintColor0 = getResources().getColor(R.color.xs_reading_theme0_font);
                pageHelper.paint.setColor(paintColor0);
                headerPaint.setColor(paintColor0);
                textPaint.setColor(paintColor0);
                contentPaint.setColor(paintColor0);
                BatteryViewDraw.getInstance().fillPaint.setColor(paintColor0);

                break;
        }

    }

    /**
     * THEME_IMAGE draws the scaled bitmap and draws nothing when it is null; every other theme
     * fills the canvas with backgroundColor.
     */
    private void drawBackground(Canvas canvas) {
        switch (theme) {
            case THEME_IMAGE:
                if(backgroundBitmap != null) {
                    canvas.drawBitmap(backgroundBitmap, 0, 0, bgPaint);
                }
                break;
            default:
                canvas.drawColor(backgroundColor);
                break;
        }
    }

	/**
	 * y is the running text baseline. On any page other than 1, with a top padding of 40 px and a
	 * line height of 60 px, the header title sits at y = 40 and the body lines at 100, 160, 220
	 * and so on, since y grows before each line is drawn. The closing postInvalidate schedules
	 * onDraw after either canvas changes, and it can be called from outside the UI thread.
	 */
	private void drawPage(Canvas canvas) {
        int y = pageHelper.getPaddingY();
        drawBackground(canvas);

        if(!TextUtils.isEmpty(chapterTitle)) {
            canvas.drawText(chapterTitle, pageHelper.getPaddingX(), y, headerPaint);
        }

		// Page 1 reserves space for the large title. The baseline moves down three line
		// heights, the title is drawn there, and one more line height is added. Body lines then
		// start after the title's rule line. With a line height of 60 px and a top padding of 40
		// px, the title sits at y = 220 and the first body line at y = 340.
		if(pageNumber == 1) {
			y += pageHelper.getLineHeight() * 3;
			drawTitle(chapterTitle, canvas, pageHelper.getPaddingX(), y);
			y += pageHelper.getLineHeight();
		}

        // Null or empty lines leave the body blank, while the header and footer are still drawn.
        if (pageLines != null && pageLines.size() > 0) {
            for(String line : pageLines) {
                y += pageHelper.getLineHeight();
                canvas.drawText(line, pageHelper.getPaddingX(), y, pageHelper.paint);
            }
        }
        drawBattery(canvas);

        drawTime(canvas);
        drawPageNumber(canvas);

		postInvalidate();
	}


    /**
     * Draws the first character four times, shifted one pixel right, up, down and left, to thicken
     * it in the large content paint. The remainder follows at the first character's measured width
     * in textPaint, and a rule is drawn 5 dp below the baseline between the side paddings. A
     * one-character title skips the remainder, and an empty or null title draws nothing.
     */
    public void drawTitle(String title, Canvas canvas, int x, int y) {
        if (!TextUtils.isEmpty(title)) {
            String titleFirstChar = title.substring(0, 1);

            canvas.drawText(titleFirstChar, x + 1, y, contentPaint);
            canvas.drawText(titleFirstChar, x, y - 1, contentPaint);
            canvas.drawText(titleFirstChar, x, y + 1, contentPaint);
            canvas.drawText(titleFirstChar, x - 1, y, contentPaint);

            float startX = contentPaint.measureText(titleFirstChar);
            if (title.length() > 1) {
                canvas.drawText(title.substring(1, title.length()), x + startX, y, textPaint);
            }
            canvas.drawLine(pageHelper.getPaddingX(), y + DensityHelper.dpToPx(context, 5.0F), viewWidth - pageHelper.getPaddingX(), y + DensityHelper.dpToPx(context, 5.0F), textPaint);
        }
    }


    void drawBattery(Canvas canvas) {
        BatteryViewDraw.getInstance().draw(canvas);
        float power = BatteryViewDraw.getInstance().power;
        // Truncates the battery level to an int, so 87.6 shows as 87%; the text sits 25 dp right
        // of the left padding on the footer baseline.
        int powerValue = (int) ((power / 100.0 ) * 100);
        canvas.drawText(powerValue + "%", pageHelper.getPaddingX() + DensityHelper.dpToPx(context, 25.0F), viewHeight - pageHelper.getPaddingY(), headerPaint);
    }

    void drawTime(Canvas canvas) {
        if(timeFormat == null) {
            // Created on first use and reused afterward; HH:mm gives 24-hour time such as 21:05.
            timeFormat = new SimpleDateFormat("HH:mm");
        }

        String timeString = timeFormat.format(new Date());
        float textWidth = headerPaint.measureText(timeString);

        // Right-aligned: the text starts at the width minus the padding minus its measured width,
        // on the same footer baseline as the battery and page counter.
        canvas.drawText(timeString, viewWidth - pageHelper.getPaddingX() - textWidth, viewHeight - pageHelper.getPaddingY(), headerPaint);

    }

    //第x页/共y页(剩w章)
    void drawPageNumber(Canvas canvas) {
        // With page 3 of 12 and chapter index 5 of 120 chapters, this reads 3/12(剩115章).
        String text = pageHelper.getCurrentPage() + "/" + pageHelper.getPageCount() + "(剩" + (pageHelper.getChapterCount()-pageHelper.getChapterIndex()) +"章)";
        float textWidth = headerPaint.measureText(text);
        // Centered horizontally by splitting the leftover width evenly on both sides.
        canvas.drawText(text, (viewWidth - textWidth) / 2, viewHeight - pageHelper.getPaddingY(), headerPaint);
    }


	/**
	 * All on-screen drawing is handed to the animation provider, which is created here on first
	 * use if setAnimationMode has not run.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		Log.v(TAG, "onDraw");
		getAnimationProvider().draw(canvas);
	}

    /**
     * Replaces any current provider. The new one gets the scroller, the callback held at this
     * moment and this view, so a later setCallBack does not reach it.
     */
    public void setAnimationMode(int animationMode) {
        this.animationMode = animationMode;
        switch(this.animationMode) {
            case 1:
                animationProvider = new NonAnimationProvider(bitmapManager, pageHelper, context);
                break;
            case 2:
                animationProvider = new ShiftAnimationProvider(bitmapManager, pageHelper, context);
                break;
            case 3:
                animationProvider = new SlideAnimationProvider(bitmapManager, pageHelper, context);
                break;
            default:
                animationProvider = new ShiftAnimationProvider(bitmapManager, pageHelper, context);
                break;
        }
        animationProvider.setScroller(scroller);
        animationProvider.setCallBack(callBack);
        animationProvider.setPageView(this);
    }


	/**
	 * Lazy counterpart of setAnimationMode with the same mode mapping; drawing, touch and
	 * page-turn calls all go through it.
	 */
	private AnimationProvider getAnimationProvider() {
		if( animationProvider == null )	{
			switch(this.animationMode) {
                case 1:
                    animationProvider = new NonAnimationProvider(bitmapManager, pageHelper, context);
                    break;
                case 2:
                    animationProvider = new ShiftAnimationProvider(bitmapManager, pageHelper, context);
                    break;
                case 3:
                    animationProvider = new SlideAnimationProvider(bitmapManager, pageHelper, context);
                    break;
                default:
                    animationProvider = new ShiftAnimationProvider(bitmapManager, pageHelper, context);
                    break;
			}
			animationProvider.setScroller(scroller);
			animationProvider.setCallBack(callBack);
			animationProvider.setPageView(this);
		}
		return animationProvider;
	}

	/**
	 * PageView itself calls only onCenterTapped, but the same instance is also handed to each
	 * animation provider.
	 */
	public interface CallBack {
		void onReadingStarted();
		void onThemeSelected(final int themeId);
		void onAnimationSelected(final int animationType);
		void onNextPage(final boolean enabled);
		void onPreviousPage(final boolean enabled);
		void onCenterTapped(final boolean isCenterTapped);
	}

	/**
	 * Only providers created after this call receive the new callback.
	 */
	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * Stops an animation still running on the shared scroller so that it does not continue under a
	 * new touch.
	 */
	private void abortScroll() {
		if(!this.scroller.isFinished()) {
			this.scroller.abortAnimation();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch( event.getAction() ) {
			case MotionEvent.ACTION_DOWN:
				abortScroll();
                touchDownX = event.getX();
                touchDownY = event.getY();
				getAnimationProvider().onTouchDown(event);
				break;
			// A move reaches the provider only when it neither turns past the first or last page
			// nor counts as a center tap; otherwise false is returned and the move is reported as
			// unhandled.
			case MotionEvent.ACTION_MOVE:
                //canFlipNext 当 event起始点 大于 触摸点 且 当前是最后一页时 不能向下翻
                //canFlipPrev 当 event起始点 小于 触摸点 且 当前是第一页时 不能向上翻
                if(canFlipNext(event) && canFlipPrev(event) && !isTapInCenter(event) ) {
                    getAnimationProvider().onTouchMove(event);
                    postInvalidate();
                } else {
                    return false;
                }
				break;
			case MotionEvent.ACTION_UP:
				// The provider always receives zero as the release velocity, and the tap result is
				// reported afterward.
				getAnimationProvider().onTouchUp(event, 0.0F);
                handleTouchUp(event);
                break;
		}
		return true;
	}

    /**
     * Programmatic turns check the book's ends here, while swipes are filtered by canFlipNext and
     * canFlipPrev.
     */
    public void nextPage() {
        if( !pageHelper.isLastPageOfBook() ) {
            getAnimationProvider().turnToNextPage();
        }
    }

    public void prevPage() {
        if( !pageHelper.isFirstPageOfBook() ) {
            getAnimationProvider().turnToPrevPage();
        }
    }

    /**
     * Reports true only when the finger moved less than 5 px horizontally and went down strictly
     * between one third and two thirds of the width; with a width of 1080 that means 360 < x <
     * 720. Any other release reports false, and vertical movement is ignored.
     */
    private void handleTouchUp(MotionEvent event) {
        if (    (Math.abs(touchDownX - event.getX()) < 5)
                && (touchDownX < viewWidth * 2 / 3) && (touchDownX > viewWidth * 1/3)
                ) {
            if (callBack != null) {
                callBack.onCenterTapped(true);
            }
        } else if (callBack != null) {
            callBack.onCenterTapped(false);
        }
    }

    /**
     * On the last page this blocks a leftward drag, where the down x exceeds the current x. It
     * also blocks a touch that stays within 5 px on the right half, for example a touch held at
     * 800 on a 1080-wide view.
     */
    private boolean canFlipNext(MotionEvent event) {
        if(pageHelper.isLastPageOfBook() && (touchDownX > event.getX())) {
            return false;
        } else if(pageHelper.isLastPageOfBook() && (Math.abs(touchDownX - event.getX()) < 5) && (touchDownX > viewWidth / 2)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors canFlipNext for the first page: it blocks a rightward drag and a touch that stays
     * within 5 px on the left half.
     */
    private boolean canFlipPrev(MotionEvent event) {
        //当前是第一页 起始点 小于 touch点 不可以翻
        if(pageHelper.isFirstPageOfBook() && (touchDownX < event.getX())) {
            return false;
        } else if(pageHelper.isFirstPageOfBook() && (Math.abs(touchDownX - event.getX()) < 5) && (touchDownX < viewWidth / 2)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same center test as handleTouchUp, so a center touch that hardly moves never starts
     * a move animation.
     */
    private boolean isTapInCenter(MotionEvent event) {
        if( (Math.abs(touchDownX - event.getX()) < 5)
                && (touchDownX < viewWidth * 2 / 3) && (touchDownX > viewWidth * 1 / 3)
                ) {
            return true;
        }
        return false;
    }


}
