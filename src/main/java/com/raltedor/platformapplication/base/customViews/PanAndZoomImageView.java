/*
 * One Matrix is the image's transform and scale tracks the zoom beside it; both change only in
 * onScale and resetZoom. Every touch goes to a ScaleGestureDetector, which scales the matrix
 * around the fingers, and a GestureDetector, which pans while zoomed and resets on a double tap.
 * After each pinch or drag applyMatrix maps the image's bounds and shifts the matrix so edges stay
 * in place. resetZoom refits the image whenever the drawable or the view's size changes.
 */
package com.raltedor.platformapplication.base.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that fits the view and can be pinched up to four times larger, dragged while zoomed,
 * and reset by a double tap or resetZoom(). The image never leaves a gap at an edge it covers.
 */
public class PanAndZoomImageView extends AppCompatImageView {
    /**
     * Largest zoom, as a multiple of the fitted size; scale 1 is the fitted image.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Zoom relative to the fitted image, kept between 1 and MAX_SCALE; it is not read back from
     * the matrix, so the two must be changed together.
     */
    private float scale = 1f;

    public PanAndZoomImageView(Context context) {
        this(context, null);
    }

    public PanAndZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new zoom and scales the matrix only by what is left: at scale 3.5 a
                // factor of 1.5 would give 5.25, so target is 4 and factor is 4 / 3.5, about 1.14;
                // pinching in at scale 1 gives factor 1 and nothing moves.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                // Scaling about the focus keeps the point between the fingers where it is;
                // applyMatrix then corrects the edges.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At the fitted size drags are ignored, so the fitted image cannot be moved.
                if (scale > 1f) {
                    // The detector's distance is the old position minus the new, hence the
                    // negation to follow the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }
        });
        // In the constructor the view has no size yet, so this usually only clears the matrix;
        // onSizeChanged does the real fit.
        resetZoom();
    }

    /** Back to the whole image, fitted and centred. */
    public void resetZoom() {
        Drawable drawable = getDrawable();
        scale = 1f;
        matrix.reset();
        // Without a drawable, a laid-out view or an intrinsic size the matrix stays identity, so
        // the image is drawn unscaled at the top left.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF view = new RectF(0, 0, getWidth(), getHeight());
            // CENTER keeps the aspect ratio: a 200x100 image in a 400x400 view is scaled by 2 to
            // 400x200 and moved down 100.
            matrix.setRectToRect(image, view, Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The view's own constructor may set an image before this class's fields exist.
        if (matrix != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size refits the image and drops any zoom.
        resetZoom();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    /** Centres an image smaller than the view and closes any gap at an edge it covers. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // After mapping, bounds is where the image sits on screen under the current matrix.
            matrix.mapRect(bounds);
            matrix.postTranslate(shift(bounds.left, bounds.right, getWidth()), shift(bounds.top, bounds.bottom, getHeight()));
        }
        setImageMatrix(matrix);
    }

    /**
     * Offset along one axis for an image spanning start to end in a view of that size. In a 400
     * view: 20 to 320 fits, so it gets (400 - 300) / 2 - 20 = 30 and is centred; 10 to 510 gets
     * -10 to close the gap at the start; -50 to 350 gets 50 to close the gap at the end; otherwise
     * 0.
     */
    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
