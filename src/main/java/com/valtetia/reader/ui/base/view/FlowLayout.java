/*
 * A ViewGroup that places children one after another along a line. It wraps to a new line when the
 * next child would pass the available length, or when that child's params ask for a new line.
 * orientation decides whether lines run left to right as rows or top to bottom as columns.
 * onMeasure measures each child, works out its position and stores it in the child's LayoutParams;
 * onLayout only places children at those stored positions. Spacing comes from a child's params
 * when set and otherwise from this layout's attributes, and debug mode draws markers for spacing
 * and forced line breaks.
 */
package com.valtetia.reader.ui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.valtetia.reader.R;

/**
 * flow layout
 */
public class FlowLayout extends ViewGroup {
    /**
     * Values of the orientation attribute, read at index 2 in readAttributes.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Gaps in pixels, used for any child whose params leave spacing unset.
     */
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int orientation = HORIZONTAL;
    /**
     * When true, drawChild draws spacing arrows and new-line ticks over each child.
     */
    private boolean debugDraw = false;

    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Space available inside the padding, used as the limit for both lines and children.
        int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int modeWidth = View.MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = View.MeasureSpec.getMode(heightMeasureSpec);

        // mode and size along the direction in which children are lined up
        int lineMode;
        int lineSize;

        if (orientation == HORIZONTAL) {
            lineMode = modeWidth;
            lineSize = sizeWidth;
        } else {
            lineMode = modeHeight;
            lineSize = sizeHeight;
        }

        // State for the current line: its thickness with and without the trailing gap, its length
        // so far including the gap before the next child, and its offset from the content start.
        int lineThicknessWithSpacing = 0;
        int lineThickness = 0;
        int lineLengthWithSpacing = 0;
        int prevLinePosition = 0;
        // Longest line seen so far, which becomes the measured length.
        int controlMaxLength = 0;

        int count = getChildCount();
        int controlMaxThickness = 0;
        for (int i = 0; i < count; i++) {

            View child = getChildAt(i);

            if (child.getVisibility() == GONE)
                continue;

            // An EXACTLY parent size is passed to children as AT_MOST so each child can be smaller
            // than the whole line; other modes pass through unchanged.
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(sizeWidth,
                            modeWidth == View.MeasureSpec.EXACTLY ?
                                    View.MeasureSpec.AT_MOST : modeWidth),
                    View.MeasureSpec.makeMeasureSpec(sizeHeight,
                            modeHeight == View.MeasureSpec.EXACTLY ?
                                    View.MeasureSpec.AT_MOST : modeHeight));

            // The cast holds because checkLayoutParams rejects other types and the generate
            // methods only produce FlowLayout.LayoutParams.
            LayoutParams params = (LayoutParams) child.getLayoutParams();

            int spacingLength = getHorizontalSpacing(params);
            int spacingThickness = getVerticalSpacing(params);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            int childLength;
            int childThickness;

            if (orientation == HORIZONTAL) {
                childLength = childWidth;
                childThickness = childHeight;
            } else {
                childLength = childHeight;
                childThickness = childWidth;

                // In columns the length runs down, so the vertical gap separates children within a
                // column and the horizontal gap separates columns.
                int spacing = spacingThickness;
                spacingThickness = spacingLength;
                spacingLength = spacing;
            }

            // lineLength is where this child would end on the current line. Example: width 100,
            // gap 10, children 40 wide. The first ends at 40, the second at 90, and the third
            // would end at 140 > 100, so it wraps.
            int lineLength = lineLengthWithSpacing + childLength;
            lineLengthWithSpacing = lineLength + spacingLength;

            // With an UNSPECIFIED length there is no limit, so only params.newLine wraps. A child
            // longer than the line starts a new line and stays alone on it.
            boolean newLine = params.newLine ||
                    (lineMode != View.MeasureSpec.UNSPECIFIED && lineLength > lineSize);

            if (newLine) {
                // Moves past the previous line's thickness and gap; for the first child this adds
                // 0, so a child that wraps at once still starts at the top.
                prevLinePosition += lineThicknessWithSpacing;
                lineThicknessWithSpacing = childThickness + spacingThickness;
                lineThickness = childThickness;
                lineLengthWithSpacing = spacingLength + childLength;
                lineLength = childLength;
            }

            // The line is as thick as its thickest child; the spaced value becomes the next line's
            // offset.
            lineThicknessWithSpacing = Math.max(lineThicknessWithSpacing, spacingThickness + childThickness);
            lineThickness = Math.max(lineThickness, childThickness);

            int actualChildX;
            int actualChildY;

            if (orientation == HORIZONTAL) {
                // lineLength - childLength is where the child starts along the line; padding turns
                // it into this view's coordinates.
                actualChildX = getPaddingLeft() + lineLength - childLength;
                actualChildY = getPaddingTop() + prevLinePosition;
            } else {
                actualChildX = getPaddingLeft() + prevLinePosition;
                // childHeight equals childLength in this branch.
                actualChildY = getPaddingTop() + lineLength - childHeight;
            }
            params.setPosition(actualChildX, actualChildY);

            // The thickness is overwritten rather than maxed; because lines only move forward, it
            // ends as the last line's offset plus its thickness.
            controlMaxLength = Math.max(controlMaxLength, lineLength);
            controlMaxThickness = prevLinePosition + lineThickness;
        }


        // The content size takes the padding around it.
        int paddingWidth = getPaddingLeft() + getPaddingRight();
        int paddingHeight = getPaddingTop() + getPaddingBottom();
        if (orientation == HORIZONTAL) {
            // resolveSize fits the wanted size to the spec: EXACTLY uses the spec's size and
            // AT_MOST caps the wanted size at it.
            setMeasuredDimension(resolveSize(controlMaxLength + paddingWidth, widthMeasureSpec), resolveSize(controlMaxThickness + paddingHeight, heightMeasureSpec));
        } else {
            // For columns the thickness is the width and the length is the height.
            setMeasuredDimension(resolveSize(controlMaxThickness + paddingWidth, widthMeasureSpec), resolveSize(controlMaxLength + paddingHeight, heightMeasureSpec));
        }
    }

    private int getVerticalSpacing(LayoutParams params) {
        return params.hasVerticalSpacing() ? params.verticalSpacing : verticalSpacing;
    }


    private int getHorizontalSpacing(LayoutParams layoutParams) {
        return layoutParams.hasHorizontalSpacing() ? layoutParams.horizontalSpacing : horizontalSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses positions from onMeasure, so a measure pass must come first; l, t, r and b are
        // unused because positions are already relative to this view.
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();

            child.layout(params.x, params.y,
                    params.x + child.getMeasuredWidth(),
                    params.y + child.getMeasuredHeight());
        }
    }


    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Markers are drawn after each child so they appear on top of it.
        boolean more = super.drawChild(canvas, child, drawingTime);
        drawDebugMarkers(canvas, child);

        return more;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other types makes the framework convert them through generateLayoutParams,
        // which keeps onMeasure's cast valid.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return createLayoutParams(p);
    }

    protected LayoutParams createDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    protected LayoutParams createLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Absent attributes fall back to no spacing, horizontal orientation and debug drawing off.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        try {
            horizontalSpacing = a.getDimensionPixelSize(0, 0);
            verticalSpacing = a.getDimensionPixelSize(1, 0);
            orientation = a.getInteger(2, HORIZONTAL);
            debugDraw = a.getBoolean(3, false);
        } finally {
            //release the TypedArray so that it can be reused.
            a.recycle();
        }
    }

    private void drawDebugMarkers(Canvas canvas, View child) {
        if (debugDraw) {

            // Yellow marks spacing set on the child, green marks the layout's default spacing, and
            // red marks a forced new line.
            Paint yellowPaint = createPaint(0xFFffFF00);
            Paint greenPaint = createPaint(0xFF00FF00);
            Paint redPaint = createPaint(0xFFFF0000);

            LayoutParams params = (LayoutParams) child.getLayoutParams();

            //horizontal spacing arrow
            if (params.horizontalSpacing > 0) {
                float centerX = child.getRight();
                float centerY = child.getTop() + child.getHeight() / 2f;
                canvas.drawLine(centerX, centerY, centerX + params.horizontalSpacing, centerY, yellowPaint);
                canvas.drawLine(centerX + params.horizontalSpacing - 4, centerY - 4, centerX + params.horizontalSpacing, centerY, yellowPaint);
                canvas.drawLine(centerX + params.horizontalSpacing - 4, centerY + 4, centerX + params.horizontalSpacing, centerY, yellowPaint);
            } else if (horizontalSpacing > 0) {

                float centerX = child.getRight();
                float centerY = child.getTop() + child.getHeight() / 2f;
                canvas.drawLine(centerX, centerY, centerX + horizontalSpacing, centerY, greenPaint);
                canvas.drawLine(centerX + horizontalSpacing - 4, centerY - 4, centerX + horizontalSpacing, centerY, greenPaint);
                canvas.drawLine(centerX + horizontalSpacing - 4, centerY + 4, centerX + horizontalSpacing, centerY, greenPaint);

            }

            //vertical spacing arrow
            if (params.verticalSpacing > 0) {
                // Same arrow, drawn downward from the child's bottom edge across the vertical gap.
                float centerX = child.getLeft() + child.getWidth() / 2f;
                float centerY = child.getBottom();

                canvas.drawLine(centerX, centerY, centerX, centerY + params.verticalSpacing, yellowPaint);
                canvas.drawLine(centerX - 4, centerY + params.verticalSpacing - 4, centerX, centerY + params.verticalSpacing, yellowPaint);
                canvas.drawLine(centerX + 4, centerY + params.verticalSpacing - 4, centerX, centerY + params.verticalSpacing, yellowPaint);

            } else if (verticalSpacing > 0) {
                float centerX = child.getLeft() + child.getWidth() / 2f;
                float centerY = child.getBottom();

                canvas.drawLine(centerX, centerY, centerX, centerY + verticalSpacing, greenPaint);
                canvas.drawLine(centerX - 4, centerY + verticalSpacing - 4, centerX, centerY + verticalSpacing, greenPaint);
                canvas.drawLine(centerX + 4, centerY + verticalSpacing - 4, centerX, centerY + verticalSpacing, greenPaint);
            }

            // A short red tick on the child's leading edge shows where params forced a line break.
            if (params.newLine) {
                if (orientation == HORIZONTAL) {
                    float x = child.getLeft();
                    float y = child.getTop() + child.getHeight() / 2f;
                    canvas.drawLine(x, y - 6, x, y + 6, redPaint);
                } else {
                    float x = child.getLeft() + child.getWidth() / 2f;
                    float y = child.getTop();
                    canvas.drawLine(x - 6, y, x + 6, y, redPaint);
                }

            }

        }
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // Lines are 2 px wide, with anti-aliasing on.
        paint.setStrokeWidth(2);

        return paint;

    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * -1 marks a spacing as unset; the has methods compare against it, so an explicit -1 also
         * counts as unset.
         */
        private static int UNSET = -1;

        private int horizontalSpacing = UNSET;
        private int verticalSpacing = UNSET;
        private boolean newLine = false;
        /**
         * Position in this layout's coordinates, written by onMeasure and read by onLayout.
         */
        private int x;
        private int y;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            readAttributes(c, attrs);
        }

        /**
         * Copying plain params keeps width and height, leaves spacing unset and newLine false.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public boolean hasHorizontalSpacing() {
            return horizontalSpacing != UNSET;
        }

        public boolean hasVerticalSpacing() {
            return verticalSpacing != UNSET;
        }

        public void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }

        private void readAttributes(Context context, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);

            try {

                // Index 0 is newLine, 1 is horizontal spacing and 2 is vertical spacing; missing
                // values stay unset.
                horizontalSpacing = a.getDimensionPixelSize(1, UNSET);
                verticalSpacing = a.getDimensionPixelSize(2, UNSET);
                newLine = a.getBoolean(0, false);
            } finally {
                //release the TypedArray so that it can be reused.
                a.recycle();
            }
        }
    }
}
