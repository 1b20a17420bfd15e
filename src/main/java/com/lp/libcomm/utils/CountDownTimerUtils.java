package com.lp.libcomm.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.EditText;

import com.coorchice.library.SuperTextView;

/**
 * Countdown of the "get verification code" button: while it runs the button shows the seconds
 * left and cannot be tapped; at the end it offers to send the code again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final Activity mActivity;
    private final SuperTextView mButton;

    /**
     * Moves the focus to the code input, where the user types the code that was just sent.
     */
    public CountDownTimerUtils(Activity activity, SuperTextView button, EditText codeInput,
                               long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mActivity = activity;
        mButton = button;
        codeInput.requestFocus();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The screen is gone: stop instead of updating a dead view every second.
        if (mActivity.isFinishing()) {
            cancel();
            return;
        }
        mButton.setClickable(false);
        mButton.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取验证码");
        mButton.setClickable(true);
    }
}
