/*
 * Draws one straight line across a text view, after the text so the line lies on top. The line can
 * slant down, slant up or run level, and its colour and width come from XML attributes or from the
 * setters. Each setter stores its value and asks for a redraw, and the colour and width setters
 * also refresh the shared Paint.
 */
package com.raltedor.platformapplication.base.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltedor.platformapplication.StyleableAttrs;

public class StrikedTextView extends AppCompatTextView {

    private Paint paint;

    private Orientation orientation = Orientation.HORIZONTAL;

    private boolean needStrike = true;

    private int strikeWidth = 4;
    private int strikeColor = Color.BLACK;

    public StrikedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrikedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // With attributes, index 0 is the strike flag, 1 the orientation ordinal, 2 the colour and
        // 3 the width. An unset orientation reads 0, which is TOP_DOWN, not the field default
        // HORIZONTAL, and an unset width reads 2 instead of 4.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.StrikedTextView, 0, 0);
            needStrike = typedArray.getBoolean(0, true);
            // An ordinal outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
            orientation = Orientation.values()[typedArray.getInt(1, 0)];
            strikeWidth = typedArray.getInt(3, 2);
            strikeColor = typedArray.getColor(2, Color.BLACK);
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);

        updatePaint();
    }

    private void updatePaint() {
        paint.setColor(strikeColor);
        // Stroke width is in pixels.
        paint.setStrokeWidth(strikeWidth);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (needStrike) {
            // TOP_DOWN runs from the top-left to the bottom-right corner, and BOTTOM_UP from the
            // bottom-left to the top-right.
            if (orientation == Orientation.TOP_DOWN) {
                canvas.drawLine(0, 0, width, height, paint);
            } else if (orientation == Orientation.BOTTOM_UP) {
                canvas.drawLine(0, height, width, 0, paint);
            } else if (orientation == Orientation.HORIZONTAL) {
                // The level line sits at half the height: a 40 px tall view gets a line at y = 20.
                canvas.drawLine(0, height / 2f, width, height / 2f, paint);
            }
        }
    }

    public void setNeedStrike(boolean needStrike) {
        this.needStrike = needStrike;
        postInvalidate();
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        postInvalidate();
    }

    public void setStrikeColor(int strikeColor) {
        // The argument is a colour resource id, resolved here to a colour value.
        this.strikeColor = getResources().getColor(strikeColor);
        updatePaint();
    }

    public void setStrikeWidth(int strikeWidth) {
        this.strikeWidth = strikeWidth;
        updatePaint();
    }

    public enum Orientation {
        TOP_DOWN,
        BOTTOM_UP,
        HORIZONTAL
    }
}
