/*
 * Runs a CountDownTimer that ticks once a second and splits the remaining milliseconds into days,
 * hours, minutes and seconds. It either hands these to an OnTimerOneChangeListener or writes
 * zero-padded text into three TextViews. Create it with a Context, optionally set the listener,
 * call runTime, and call cancel to stop further ticks.
 */
package fkg.client.side.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeTaskUtils {

    @SuppressLint("SimpleDateFormat")
    public TimeTaskUtils(Context context) {
        this.mContext = context;
    }

    private final Context mContext;

    /**
     * Holds only the most recently started timer. Calling runTime again replaces it without
     * cancelling the earlier one, so cancel then stops only the newest.
     */
    private CountDownTimer mTimer;
    private static final String TAG = "tag";

    private long mMillisUntilFinished;

    /**
     * Example: time 90061000 ms gives 90061 s, 1501 min, 25 h and day 1. After the modulo steps,
     * that is hour 1, min 1 and seconds 1, reported as day 1 with "01", "01", "01".
     */
    public TimeTaskUtils runTime(long time) {
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished = millisUntilFinished;
                long seconds = millisUntilFinished / 1000;
                long min = seconds / 60;
                long hour = min / 60;
                long day = hour / 24;
                hour %= 24;
                min %= 60;
                seconds %= 60;
                // The listener field is read on every tick, so a listener set after runTime still
                // receives the later ticks.
                if (oneChangeListener != null) {
                    oneChangeListener.timerChange(day, hour < 10 ? "0" + hour : hour + "", min < 10 ? "0" + min : min + "", seconds < 10 ? "0" + seconds : seconds + "");
                }

            }

            @Override
            public void onFinish() {
                if (oneChangeListener != null) {
                    // On finish, the listener first gets an all-zero reading and then timerOver.
                    oneChangeListener.timerChange(0, "00", "00", "00");
                    oneChangeListener.timerOver();
                }

            }
        };
        mTimer.start();
        return this;
    }

    /**
     * Hours are taken modulo 24 and no day value is kept, so whole days are dropped: 90061000 ms
     * displays 01:01:01.
     */
    public TimeTaskUtils runTime(long time, final TextView hourTv, final TextView minTv, final TextView secondTv) {
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished = millisUntilFinished;
                long seconds = millisUntilFinished / 1000;
                long min = seconds / 60;
                long hour = min / 60;
                hour %= 24;
                min %= 60;
                seconds %= 60;

                String hourText = hour < 10 ? "0" + hour : hour + "";
                String minText = min < 10 ? "0" + min : min + "";
                String secondText = seconds < 10 ? "0" + seconds : seconds + "";

                hourTv.setText(hourText);
                minTv.setText(minText);
                secondTv.setText(secondText);
                if (oneChangeListener != null) {
                }

            }

            @Override
            public void onFinish() {

                hourTv.setText("00");
                minTv.setText("00");
                secondTv.setText("00");
                if (oneChangeListener != null) {
                }

            }


        };
        mTimer.start();
        return this;
    }

    /**
     * 注销定时器
     */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public OnTimerOneChangeListener oneChangeListener;

    public TimeTaskUtils setOnChangeListener(OnTimerOneChangeListener listener) {
        this.oneChangeListener = listener;
        return this;
    }

    public interface OnTimerOneChangeListener {
        void timerChange(long day, String hour, String min, String seconds);

        void timerOver();
    }
}
