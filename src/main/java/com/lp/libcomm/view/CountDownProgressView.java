/*
 * Draws a round, dark, translucent button with a red ring and the label 跳过, and drives the ring
 * with a linear ValueAnimator. Each animator frame goes through setProgress, which stores the
 * value for onDraw and redraws. It passes the value to the listener only when it differs from the
 * last one passed. Nothing counts until start() is called, and detaching from the window cancels
 * the animator.
 */
package com.lp.libcomm.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round "跳过" (skip) button of the start screen with a ring that runs down in three seconds.
 * The listener gets the progress (100 down to 0) each time it changes; 0 means time is up.
 */
public class CountDownProgressView extends View {

    /** Time from start() to progress 0, in milliseconds. */
    private static final long DURATION = 3000;

    /**
     * Paints and the rect are created once and reused, so onDraw allocates nothing per frame.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();

    /**
     * Percentage of the ring still drawn; onDraw turns it into a sweep of 3.6 degrees per unit, so
     * 100 is a full circle.
     */
    private int progress = 100;
    /**
     * -1 is a value the animator never produces, so after start() resets it the first frame is
     * always reported, even a repeated 100.
     */
    private int lastReported = -1;
    private ValueAnimator animator;
    private OnProgressListener mProgressListener;

    public CountDownProgressView(Context context) {
        this(context, null);
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#66000000"));
        ringPaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke converted to pixels; onDraw insets the ring by half of it so the stroke
        // stays inside the view.
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.parseColor("#F0250F"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp, using scaledDensity so the label follows the user's font size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgressListener(OnProgressListener listener) {
        mProgressListener = listener;
    }

    /**
     * Runs the countdown from 100 to 0; a countdown already running starts over.
     */
    public void start() {
        // Cancelling the old animator sets its own cancelled flag, so its end callback does not
        // report 0 for the countdown that is being replaced.
        if (animator != null) {
            animator.cancel();
        }
        lastReported = -1;
        animator = ValueAnimator.ofInt(100, 0);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Values are ints, so frames often repeat one: at 60 frames a second, 3000 ms
                // gives about 180 frames for 101 values. setProgress filters out the repeats.
                setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Belongs to this one animator: a cancel is followed by an end callback, and this flag
            // keeps a cancelled run from reporting 0.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Makes sure 0 is reported once at the end, however the frames fell.
                if (!cancelled) {
                    setProgress(0);
                }
            }
        });
        animator.start();
    }

    private void setProgress(int value) {
        progress = value;
        invalidate();
        // Redraws on every call but reports only changes. If the last frame already gave 0, the
        // end callback's setProgress(0) adds no second report.
        if (value != lastReported) {
            lastReported = value;
            if (mProgressListener != null) {
                mProgressListener.onProgress(value);
            }
        }
    }

    /**
     * A view that leaves the window (its screen closed, e.g. after a tap on skip) stops counting,
     * so no late progress 0 arrives.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle fits the shorter side and is centred; a view with no size yet draws nothing.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = ringPaint.getStrokeWidth() / 2;
        canvas.drawCircle(cx, cy, size / 2f, bgPaint);
        ringRect.set(cx - size / 2f + half, cy - size / 2f + half, cx + size / 2f - half, cy + size / 2f - half);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise; progress 25 gives a 90-degree
        // arc from the top to 3 o'clock.
        canvas.drawArc(ringRect, -90, 360f * progress / 100, false, ringPaint);
        // Ascent is negative, so half of descent plus ascent is the offset from the baseline to
        // the text's middle. Subtracting it centres the label on cy.
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText("跳过", cx, textY, textPaint);
    }

    public interface OnProgressListener {
        void onProgress(int progress);
    }
}
