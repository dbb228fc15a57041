package com.raltedor.platformapplication.features.contactus.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raltedor.towncart.R;

/**
 * Stand-in for the map of the contact screen: no map SDK renders here, so this view draws a plain
 * street grid with a pin in the middle and, under the pin, the name and address of the location
 * it is given.
 */
public class CustomMapView extends View {
    private static final int GRID_STEP_DP = 32;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pin = new Path();
    private final float density;
    private String title = "";
    private String address = "";

    public CustomMapView(Context context) {
        this(context, null);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setBackgroundColor(ContextCompat.getColor(context, R.color.lighter_gray));
        gridPaint.setColor(ContextCompat.getColor(context, R.color.divider));
        gridPaint.setStrokeWidth(2 * density);
        pinPaint.setColor(ContextCompat.getColor(context, R.color.theme_color_default));
        textPaint.setColor(ContextCompat.getColor(context, R.color.black));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /** Centres the map on this location and labels the pin with it. */
    public void showLocation(String title, String address) {
        this.title = title == null ? "" : title;
        this.address = address == null ? "" : address;
        setContentDescription(this.title + " " + this.address);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = GRID_STEP_DP * density;
        for (float x = step; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (float y = step; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = 10 * density;
        pin.reset();
        pin.moveTo(cx - radius, cy - radius);
        pin.lineTo(cx + radius, cy - radius);
        pin.lineTo(cx, cy + radius);
        pin.close();
        canvas.drawCircle(cx, cy - radius, radius, pinPaint);
        canvas.drawPath(pin, pinPaint);
        canvas.drawText(title, cx, cy + radius + textPaint.getTextSize() * 1.2f, textPaint);
        canvas.drawText(address, cx, cy + radius + textPaint.getTextSize() * 2.4f, textPaint);
    }
}
