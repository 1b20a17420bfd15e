package com.lp.libcomm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Password field with an eye icon on the right: a tap on the icon shows the password as plain
 * text, the next tap hides it again. The text is hidden at first.
 */
@SuppressLint("AppCompatCustomView")
public class PasswordEditText extends EditText {

    private Drawable mEyeDrawable;
    private boolean mShowPassword;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mEyeDrawable = getCompoundDrawables()[2];
        if (mEyeDrawable == null) {
            mEyeDrawable = getResources().getDrawable(android.R.drawable.ic_menu_view);
        }
        mEyeDrawable = mEyeDrawable.mutate();
        mEyeDrawable.setBounds(0, 0, mEyeDrawable.getIntrinsicWidth(), mEyeDrawable.getIntrinsicHeight());
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mEyeDrawable, getCompoundDrawables()[3]);
        applyShowPassword();
    }

    /**
     * A touch released over the icon toggles; every event is still passed on so the cursor and
     * focus behave as usual.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                mShowPassword = !mShowPassword;
                applyShowPassword();
            }
        }
        return super.onTouchEvent(event);
    }

    private void applyShowPassword() {
        int selection = getSelectionEnd();
        setTransformationMethod(mShowPassword
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Dimmed eye while the password is hidden.
        mEyeDrawable.setAlpha(mShowPassword ? 255 : 110);
        if (selection >= 0) {
            setSelection(selection);
        }
    }
}
