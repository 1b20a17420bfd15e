package com.lp.libcomm.down;

import java.io.File;

/**
 * Download events, all delivered on the main thread. Every method does nothing by default, so a
 * caller overrides only what it needs.
 */
public abstract class DownCallBack {

    /**
     * Before the request is sent.
     */
    public void onStart() {
    }

    /**
     * While the body is written; bean.getFraction() runs from 0 to 1.
     */
    public void onProgress(DownBean bean) {
    }

    /**
     * The whole file is on disk.
     */
    public void onSuccess(File file, DownBean bean) {
    }

    /**
     * The request or the write failed; bean.getException() holds the cause.
     */
    public void onError(DownBean bean) {
    }
}
