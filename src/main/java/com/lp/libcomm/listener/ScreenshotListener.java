/*
 * Callbacks of a screenshot run: before it starts, on a bitmap, or on failure.
 */
package com.lp.libcomm.listener;

import android.graphics.Bitmap;

/**
 * Result of {@link com.lp.libcomm.utils.Screenshot#start()}.
 */
public interface ScreenshotListener {

    void onPreStart();

    void onSuccess(Bitmap bitmap, boolean isLongShot);

    void onFail(int code, String msg);
}
