/*
 * A dialog in the dialogstyle theme whose layout holds a WaveProgressView, which callers reach
 * through getProgress to set progress and start the wave. The view clips a filled path to a
 * circle; the top edge of the path is a wave at a height set by progress and shifted sideways by
 * wavePhase. A repeating animator moves wavePhase from 0 to 1 every 1500 ms while the view is
 * attached. animateWave records the request, so a later attach still starts the wave, and
 * detaching cancels and drops the animator.
 */
package com.lp.libcomm.view;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lp.libcomm.R;

/**
 * Download progress dialog: a circle that fills with a moving wave as progress goes from 0 to
 * 100.
 */
public class LoadingDialog extends Dialog {

    private final WaveProgressView mProgress;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.dialogstyle);
        setContentView(R.layout.libcomm_loading_dialog);
        mProgress = findViewById(R.id.libcomm_loading_progress);
    }

    /**
     * Returns the view from the layout, so setProgress, setShowProgress and animateWave act on
     * what the dialog shows.
     */
    public WaveProgressView getProgress() {
        return mProgress;
    }

    /**
     * Circle filled from the bottom up to the progress (0-100), with a wave on the surface and,
     * if wanted, the percentage in the middle.
     */
    public static class WaveProgressView extends View {

        private static final int WAVE_COLOR = Color.parseColor("#F0250F");

        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Both paths are reset and rebuilt on each draw rather than created per frame.
         */
        private final Path circlePath = new Path();
        private final Path wavePath = new Path();

        private int progress;
        private boolean showProgress;
        /** Horizontal shift of the wave, 0..1 of one wave length. */
        private float wavePhase;
        /**
         * Records that animateWave was called, so onAttachedToWindow starts the wave on a first
         * attach or after a detach has cancelled it.
         */
        private boolean waveWanted;
        private ValueAnimator waveAnimator;

        public WaveProgressView(Context context) {
            this(context, null);
        }

        public WaveProgressView(Context context, AttributeSet attrs) {
            super(context, attrs);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setColor(WAVE_COLOR);
            circlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            wavePaint.setStyle(Paint.Style.FILL);
            wavePaint.setColor(WAVE_COLOR);
            textPaint.setColor(Color.parseColor("#333333"));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        }

        public WaveProgressView setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
            invalidate();
            return this;
        }

        /**
         * 0-100; values outside are clamped.
         */
        public void setProgress(int progress) {
            // For example, 120 becomes 100 and -5 becomes 0, which keeps the water level inside
            // the circle.
            this.progress = Math.max(0, Math.min(100, progress));
            invalidate();
        }

        public int getProgress() {
            return progress;
        }

        /**
         * Moves the wave while the view is in a window (from now on if it already is, else from
         * when it is shown).
         */
        public void animateWave() {
            waveWanted = true;
            if (isAttachedToWindow()) {
                startWave();
            }
        }

        /**
         * Returns early while an animator exists, so repeated animateWave calls or attaches never
         * run two animators at once.
         */
        private void startWave() {
            if (waveAnimator != null) {
                return;
            }
            waveAnimator = ValueAnimator.ofFloat(0f, 1f);
            waveAnimator.setDuration(1500);
            waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
            waveAnimator.setInterpolator(new LinearInterpolator());
            waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    wavePhase = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            waveAnimator.start();
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (waveWanted) {
                startWave();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (waveAnimator != null) {
                waveAnimator.cancel();
                waveAnimator = null;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float size = Math.min(getWidth(), getHeight());
            if (size <= 0) {
                return;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // Leaves a full stroke width of margin, so the circle's outline fits inside the view.
            float radius = size / 2f - circlePaint.getStrokeWidth();
            circlePath.reset();
            circlePath.addCircle(cx, cy, radius, Path.Direction.CW);

            // Water level: the bottom of the circle at 0, the top at 100.
            float top = cy - radius;
            // With radius 100 and progress 25: level = top + 200 * 75 / 100 = top + 150, three
            // quarters of the way down the circle.
            float level = top + 2 * radius * (100 - progress) / 100f;
            float waveLength = 2 * radius;
            // The surface is flat when empty or full, so no wave crest rises above the bottom or
            // dips below the top of the circle.
            float amplitude = progress == 0 || progress == 100 ? 0 : radius / 10f;
            // The start lies two wave lengths left of the circle at phase 0 and one length left at
            // phase 1. That is a shift of exactly one length, so each repeat of the animator joins
            // the last without a jump.
            float startX = cx - radius - waveLength * (1 - wavePhase) - waveLength;
            wavePath.reset();
            wavePath.moveTo(startX, level);
            // Each pass adds one whole wave as two relative half-length curves, a crest and then a
            // trough, both ending back at the level. It stops once the path reaches a wave length
            // past the circle's right edge.
            for (float x = startX; x < cx + radius + waveLength; x += waveLength) {
                wavePath.rQuadTo(waveLength / 4, -amplitude, waveLength / 2, 0);
                wavePath.rQuadTo(waveLength / 4, amplitude, waveLength / 2, 0);
            }
            // Takes the shape down to the bottom of the circle so everything below the surface is
            // filled.
            wavePath.lineTo(cx + radius + waveLength, cy + radius);
            wavePath.lineTo(startX, cy + radius);
            wavePath.close();

            canvas.save();
            // Clipping to the circle shows only the water inside it. Restoring removes the clip
            // before the outline is drawn on top.
            canvas.clipPath(circlePath);
            canvas.drawPath(wavePath, wavePaint);
            canvas.restore();
            canvas.drawPath(circlePath, circlePaint);

            if (showProgress) {
                // The same baseline offset as in the countdown view, putting the middle of the
                // text on cy.
                float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(progress + "%", cx, textY, textPaint);
            }
        }
    }
}
