/*
 * Callback pair for a request's successful result or its failure reason.
 */
package com.lp.libcomm.http;

/*
 * 请求返回接口
 * */
public interface DisposeDataListener {
    void onSuccess(Object responseObj);
    void onFailure(Object reasonObj);
}
