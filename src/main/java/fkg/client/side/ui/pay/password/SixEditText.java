/*
 * Shows a six-digit password field drawn as six boxes, fed one digit at a time by a
 * KeyboardPopupWindow that opens on touch. setEditText and delLastText change the text and redraw;
 * reaching six digits hands the whole string to the OnEditTextListener. The popup is dismissed
 * when the view leaves the window.
 */
package fkg.client.side.ui.pay.password;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 六位支付密码输入框
 * <p>
 * Draws six boxes and a dot for every digit entered. Digits come only from the app's own number
 * keyboard (KeyboardPopupWindow), which a touch on the box shows; the system keyboard is never
 * used. When the sixth digit arrives OnEditTextListener.inputComplete gets the password.
 */
public class SixEditText extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;

    private final KeyboardPopupWindow keyboardPopupWindow;
    private OnEditTextListener onEditTextListener;
    private final Paint borderPaint;
    private final Paint dotPaint;
    private final RectF boxRect = new RectF();

    public SixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Input goes through the number keyboard only: no focus, so no system keyboard.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setCursorVisible(false);
        setLongClickable(false);
        // The context is cast to Activity, so the view must be inflated with an activity context.
        keyboardPopupWindow = new KeyboardPopupWindow((Activity) context, this);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            keyboardPopupWindow.showPopupWindow(this);
        }
        // Returning true for every event consumes them, so only finger-up opens the keyboard and
        // the view's default touch handling never runs.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting each box by half the stroke keeps its border inside the view and inside its
        // own slot.
        float strokeHalf = borderPaint.getStrokeWidth() / 2;
        // Example: a 600 px width gives boxWidth 100, so with the stroke of 2 box 2 spans 201 to
        // 299.
        float boxWidth = (float) getWidth() / PASSWORD_LENGTH;
        float height = getHeight();
        int length = getText().length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxRect.set(i * boxWidth + strokeHalf, strokeHalf, (i + 1) * boxWidth - strokeHalf, height - strokeHalf);
            canvas.drawRect(boxRect, borderPaint);
            if (i < length) {
                // Dot radius is an eighth of the smaller box side: a 100 by 80 box gets a radius
                // of 10.
                canvas.drawCircle(boxRect.centerX(), boxRect.centerY(), Math.min(boxWidth, height) / 8, dotPaint);
            }
        }
    }

    /**
     * 键盘输入一位数字
     */
    public void setEditText(String digit) {
        // Digits past the sixth are ignored, so the text never exceeds six characters.
        if (getText().length() >= PASSWORD_LENGTH) {
            return;
        }
        getText().append(digit);
        invalidate();
        // Because the length check above stops at six, the listener fires each time the text
        // reaches six digits.
        if (getText().length() == PASSWORD_LENGTH && onEditTextListener != null) {
            onEditTextListener.inputComplete(getText().toString());
        }
    }

    /**
     * 删除最后一位
     */
    public void delLastText() {
        int length = getText().length();
        // Deleting on empty text does nothing.
        if (length > 0) {
            getText().delete(length - 1, length);
            invalidate();
        }
    }

    public void setOnEditTextListener(OnEditTextListener onEditTextListener) {
        this.onEditTextListener = onEditTextListener;
    }

    /**
     * 键盘关闭的回调
     */
    public void setDismissListener(KeyboardPopupWindow.KeyboardPopupDismissListener dismissListener) {
        keyboardPopupWindow.setDismissListener(dismissListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The keyboard window belongs to this screen: close it with the screen.
        if (keyboardPopupWindow.isShowing()) {
            keyboardPopupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }

    public interface OnEditTextListener {
        void inputComplete(String content);
    }
}
