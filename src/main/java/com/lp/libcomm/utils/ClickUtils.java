package com.lp.libcomm.utils;

/**
 * Guard against double taps.
 */
public class ClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * True when this call comes less than 500 ms after the last accepted one; the caller then
     * ignores the tap. An accepted call starts a new window.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
