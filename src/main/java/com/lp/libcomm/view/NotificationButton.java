/*
 * Draws the ImageView's own image first, then a red rounded badge over it whose size follows the
 * view and the width of the label. setNotificationNumber stores the count and sets it as the
 * content description for accessibility, clearing that at zero or below. It then asks for a
 * redraw.
 */
package com.lp.libcomm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Icon (android:src) with a red badge in its top-right corner showing a count; no badge for 0
 * or less, "99+" above 99.
 */
@SuppressLint("AppCompatCustomView")
public class NotificationButton extends ImageView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private int number;

    public NotificationButton(Context context) {
        this(context, null);
    }

    public NotificationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.parseColor("#F0250F"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNotificationNumber(int number) {
        this.number = number;
        setContentDescription(number > 0 ? String.valueOf(number) : null);
        invalidate();
    }

    public int getNotificationNumber() {
        return number;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (number <= 0) {
            return;
        }
        String text = number > 99 ? "99+" : String.valueOf(number);
        // The badge is half as tall as the shorter side, so it scales with the view.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        float textWidth = textPaint.measureText(text);
        // Short labels give a circle; wider ones stretch it into a pill with a third of the radius
        // as padding on each side. With radius 12 and text width 30: max(12, 15 + 4) = 19, so the
        // badge is 38 wide and 24 tall.
        float halfWidth = Math.max(radius, textWidth / 2 + radius / 3);
        // Places the badge so its right edge touches the view's right edge and its top touches the
        // view's top.
        float cx = getWidth() - halfWidth;
        float cy = radius;
        badgeRect.set(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius);
        canvas.drawRoundRect(badgeRect, radius, radius, badgePaint);
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, cx, textY, textPaint);
    }
}
