/*
 * Draws a small battery icon onto a canvas the caller supplies: an outlined body, a smaller
 * outlined cap on its left, and a filled bar whose width follows the charge level. getInstance
 * returns one shared instance. init must run before draw, because it converts the sizes to pixels,
 * creates both paints and builds the three rectangles. Each rectangle is placed from the
 * bottom-left of the host view, offset by the given paddings.
 */
package com.valtetia.reader.ui.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import com.valtetia.reader.helper.DensityHelper;

public class BatteryViewDraw {
    public Paint fillPaint;
    /**
     * Charge level in percent. draw reapplies it on every call, so a direct write to this field
     * still shows on the next draw.
     */
    public float power = 10f;
    private int paddingLeft;
    private int paddingBottom;
    private int viewHeight;
    private float batteryHeight;
    private float batteryWidth;
    private float capWidth;
    private float capHeight;

    private Paint strokePaint;
    private float strokeWidth = 2f;
    private float innerPadding = 1f;
    /**
     * These initializers run while batteryHeight and batteryWidth are still zero, so init computes
     * both values again once the pixel sizes exist.
     */
    private float fillMaxHeight = batteryHeight - strokeWidth - (innerPadding * 2);
    private float fillMaxWidth = batteryWidth - strokeWidth - (innerPadding * 2);

    private RectF bodyRect;
    private RectF capRect;
    private RectF levelRect;
    private static BatteryViewDraw instance;

    public static BatteryViewDraw getInstance(){
        if (instance == null){
            instance = new BatteryViewDraw();
        }
        return instance;
    }

    public void init(int paddingLeft, int paddingBottom, int viewHeight, Context context){
        this.paddingLeft = paddingLeft;
        this.paddingBottom = paddingBottom;
        this.viewHeight = viewHeight;

        batteryHeight = DensityHelper.dpToPx(context, 10f);
        batteryWidth = DensityHelper.dpToPx(context, 20f);
        capHeight = DensityHelper.dpToPx(context, 5f);
        capWidth = DensityHelper.dpToPx(context, 3f);
        // These lines must follow the size conversions, since the fill area is the body minus the
        // stroke and one padding gap on each side.
        fillMaxHeight = batteryHeight - strokeWidth - (innerPadding * 2);
        fillMaxWidth = batteryWidth - strokeWidth - (innerPadding * 2);

        strokePaint = new Paint();
        strokePaint.setColor(Color.GRAY);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint();
        fillPaint.setColor(Color.GRAY);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);

        buildBodyRect();
        buildCapRect();
        buildLevelRect();
    }

    void draw(Canvas canvas) {
        // Rebuilding the level rectangle here means a changed power value takes effect on the next
        // draw.
        setPower(power);
        if(canvas != null){
            try {
                canvas.drawRoundRect(bodyRect, 2, 2, strokePaint);
                canvas.drawRoundRect(capRect, 2, 2, strokePaint);
                canvas.drawRect(levelRect, fillPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void buildBodyRect() {
        // The body starts capWidth to the right of the left padding so that the cap fits beside
        // it.
        float left = paddingLeft
                + capWidth;
        float top = viewHeight - paddingBottom - batteryHeight;
        float right = left + batteryWidth;
        float bottom = top + batteryHeight;
        bodyRect = new RectF(left, top, right, bottom);
    }

    private void buildCapRect() {
        float left = paddingLeft;
        // The cap is centred on the body's height: with a 20 px body and a 10 px cap, it is inset
        // 5 px at the top and at the bottom.
        float top = viewHeight - paddingBottom - batteryHeight + ((batteryHeight - capHeight) / 2);
        float right = left + capWidth;
        float bottom = viewHeight - paddingBottom - ((batteryHeight - capHeight) / 2);
        capRect = new RectF(left, top, right, bottom);
    }

    // The level bar is anchored on the right and shrinks from the left as power drops
    private void buildLevelRect() {
        // The left edge moves right by the empty share of the fill width. With fillMaxWidth 36 and
        // power 75 it moves 36 * 0.25 = 9 px, and power 100 gives no shift.
        float left = paddingLeft
                    + capWidth
                    + (strokeWidth / 2)
                    + innerPadding
                    + (fillMaxWidth * ((100f - power) / 100f));
        float top = viewHeight
                    - paddingBottom
                    - fillMaxHeight
                    - (strokeWidth / 2)
                    - innerPadding;
        float right = paddingLeft + capWidth + batteryWidth - (innerPadding * 2);
        float bottom = viewHeight - paddingBottom - (strokeWidth / 2) - innerPadding;
        levelRect = new RectF(left, top, right, bottom);
    }

    public void setPower(float power){
        this.power = power;
        // A level of 0 gives a bar of zero width when the stroke is 2 and the padding is 1.
        if(this.power < 0){
            this.power = 0;
        }
        buildLevelRect();
    }
}
