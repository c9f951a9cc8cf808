/*
 * Draws a circular play/pause control whose icon is two filled paths, one per half, recomputed on
 * every onDraw from progress. setPlayed only records the target state, and nothing redraws until
 * startAnimation runs a ValueAnimator from the current progress to 0 or 1, invalidating on each
 * frame. Because the animation starts from the current progress, a second call during an animation
 * reverses smoothly instead of jumping.
 */
package com.nordevo.mkjainclasses.support;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round button that shows a play triangle or pause bars. setPlayed sets the state, and
 * startAnimation() morphs the drawing towards that state.
 */
public class PlayPauseButton extends View {

    private static final long ANIMATION_DURATION = 200;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path leftPath = new Path();
    private final Path rightPath = new Path();
    /**
     * Changed only by setPlayed; it sets the animation target but is not drawn directly.
     */
    private boolean played;
    /**
     * 0 draws the play triangle and 1 the pause bars; values in between are the morph.
     */
    private float progress;
    /**
     * Kept so a new animation can cancel the running one.
     */
    private ValueAnimator animator;

    public PlayPauseButton(Context context) {
        this(context, null);
    }

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours are fixed here, and no XML attributes are read.
        circlePaint.setColor(Color.parseColor("#3F51B5"));
        circlePaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(Color.WHITE);
        iconPaint.setStyle(Paint.Style.FILL);
        // Makes the view receive clicks; the view itself never toggles played when clicked.
        setClickable(true);
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    /**
     * Animates from the current drawing to the one for the current played state.
     */
    public void startAnimation() {
        // Cancelling stops the old listener from writing progress while the new animator runs.
        if (animator != null) {
            animator.cancel();
        }
        // Example: progress 0.4 with played true animates from 0.4 to 1 over the full 200 ms,
        // since the duration does not shrink with the distance.
        animator = ValueAnimator.ofFloat(progress, played ? 1f : 0f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // The circle uses the smaller side, so a non-square view keeps it round and centred.
        float size = Math.min(width, height);
        float cx = width / 2f;
        float cy = height / 2f;
        canvas.drawCircle(cx, cy, size / 2f, circlePaint);

        // Example: a 100 px square view gives iconSize 40, left 30, top 30, bottom 70 and barWidth
        // about 13.3.
        float iconSize = size / 2.5f;
        float left = cx - iconSize / 2f;
        float top = cy - iconSize / 2f;
        float bottom = cy + iconSize / 2f;
        float barWidth = iconSize / 3f;

        // Each half goes from one half of the triangle (progress 0) to one pause bar (progress 1).
        float midX = left + iconSize / 2f;
        // At progress 0 the inner edge spans from a quarter to three quarters of the icon height,
        // meeting the triangle's slope at midX; at 1 it spans the full height.
        float leftRightTop = lerp(top + iconSize / 4f, top, progress);
        float leftRightBottom = lerp(bottom - iconSize / 4f, bottom, progress);
        float leftRightX = lerp(midX, left + barWidth, progress);
        leftPath.reset();
        leftPath.moveTo(left, top);
        leftPath.lineTo(leftRightX, leftRightTop);
        leftPath.lineTo(leftRightX, leftRightBottom);
        leftPath.lineTo(left, bottom);
        leftPath.close();

        // In the example at progress 1 the left bar spans x 30 to 43.3 and the right bar 56.7 to
        // 70; at progress 0 both halves meet at x 50, and the right half ends in a point at cy.
        float rightLeftX = lerp(midX, left + iconSize - barWidth, progress);
        float rightTipTop = lerp(cy, top, progress);
        float rightTipBottom = lerp(cy, bottom, progress);
        float right = left + iconSize;
        rightPath.reset();
        rightPath.moveTo(rightLeftX, leftRightTop);
        rightPath.lineTo(right, rightTipTop);
        rightPath.lineTo(right, rightTipBottom);
        rightPath.lineTo(rightLeftX, leftRightBottom);
        rightPath.close();

        canvas.drawPath(leftPath, iconPaint);
        canvas.drawPath(rightPath, iconPaint);
    }

    /**
     * No clamping is done here; the animator only supplies values between the current progress and
     * 0 or 1.
     */
    private static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }
}
