/*
 * A single lazily created instance gives an option button one of two fixed colour pairs on a
 * SuperTextView: red with white text for selected, light grey with dark text for unselected.
 * Callers switch a button by calling one method or the other.
 */
package com.lp.libcomm.utils;

import android.content.Context;
import android.graphics.Color;

import com.coorchice.library.SuperTextView;

/**
 * Selected / unselected looks of option buttons.
 */
public class SuperTextUtils {

    private static SuperTextUtils mInstance;

    /**
     * Double-checked creation: the unlocked null test skips the lock once the instance exists. The
     * second test inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static SuperTextUtils getInstance() {
        if (mInstance == null) {
            synchronized (SuperTextUtils.class) {
                if (mInstance == null) {
                    mInstance = new SuperTextUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private SuperTextUtils() {
    }

    /**
     * Selected: white text on red.
     */
    public void setSuperTextRed1(Context context, SuperTextView textView) {
        textView.setSolid(Color.parseColor("#F0250F"));
        textView.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Unselected: dark text on light grey.
     */
    public void setSuperTextGray1(Context context, SuperTextView textView) {
        textView.setSolid(Color.parseColor("#F5F5F5"));
        textView.setTextColor(Color.parseColor("#333333"));
    }
}
