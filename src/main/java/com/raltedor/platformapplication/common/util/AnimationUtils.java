/*
 * Draws the source view into a bitmap, puts it in the decor view's overlay, and lets a
 * ValueAnimator move it for 600 ms from the source's top left towards the target's centre. On each
 * frame the picture shrinks and fades. When the animation ends the picture is taken out of the
 * overlay again.
 */
package com.raltedor.platformapplication.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/**
 * Flies a picture of one view onto another across the activity's window, shrinking on the way.
 */
public class AnimationUtils {

    private static final long DURATION = 600L;

    public static void animateToTarget(Activity activity, View from, View to) {
        // A view not yet laid out has no size, and Bitmap.createBitmap rejects a zero width or
        // height.
        if (from.getWidth() == 0 || from.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(from.getWidth(), from.getHeight(), Bitmap.Config.ARGB_8888);
        from.draw(new Canvas(bitmap));
        BitmapDrawable picture = new BitmapDrawable(activity.getResources(), bitmap);

        // The decor view's overlay draws above all content, and both positions are measured
        // relative to it.
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int[] rootPos = new int[2];
        int[] fromPos = new int[2];
        int[] toPos = new int[2];
        root.getLocationInWindow(rootPos);
        from.getLocationInWindow(fromPos);
        to.getLocationInWindow(toPos);
        float startX = fromPos[0] - rootPos[0];
        float startY = fromPos[1] - rootPos[1];
        // The end point is the target's centre, not its corner.
        float endX = toPos[0] - rootPos[0] + to.getWidth() / 2f;
        float endY = toPos[1] - rootPos[1] + to.getHeight() / 2f;
        int width = from.getWidth();
        int height = from.getHeight();

        ViewGroupOverlay overlay = root.getOverlay();
        overlay.add(picture);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            // Over the animation the size goes from 1 to 0.2 of the source and alpha from 255 to
            // about 127.
            float scale = 1f - 0.8f * t;
            int w = (int) (width * scale);
            int h = (int) (height * scale);
            // Moves the top left so the shrinking picture's centre ends on the target's centre:
            // with width 100 at t = 1, left is endX - 10 and the 20 wide picture is centred on
            // endX.
            int left = (int) (startX + (endX - width * scale / 2f - startX) * t);
            int top = (int) (startY + (endY - height * scale / 2f - startY) * t);
            picture.setBounds(left, top, left + w, top + h);
            picture.setAlpha((int) (255 * (1f - 0.5f * t)));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Without this the last frame of the picture would stay over the window.
                overlay.remove(picture);
            }
        });
        animator.start();
    }
}
