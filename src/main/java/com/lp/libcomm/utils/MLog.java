package com.lp.libcomm.utils;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class MLog {

    private static final String TAG = "MLog";

    public static void d(String msg) {
        // Log refuses a null message, so null is written as "null".
        Log.d(TAG, String.valueOf(msg));
    }
}
