/*
 * Receives the parsed response object when a request returns code 1.
 */
package com.lp.libcomm.http;

/*
 * 请求成功返回
 * */
public interface HttpListener {
    void loadHttp(Object obj);
}
