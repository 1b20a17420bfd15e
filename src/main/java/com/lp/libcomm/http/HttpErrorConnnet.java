/*
 * Receives an HTTP status or a server result code, with its message, when a request fails.
 */
package com.lp.libcomm.http;

/*
 * 请求错误返回
 * */
public interface HttpErrorConnnet {
    void loadHttpError(int code, String error);
}
