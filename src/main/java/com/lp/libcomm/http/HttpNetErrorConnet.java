/*
 * Callback contract for reporting a network failure as a numeric code and a message.
 */
package com.lp.libcomm.http;

/**
 * 网络错误回调
 */
public interface HttpNetErrorConnet {
    void netWorkError(int code , String message);
}
