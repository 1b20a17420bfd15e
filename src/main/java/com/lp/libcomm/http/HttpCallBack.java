/*
 * Base callback: success does nothing and the error hook returns false.
 */
package com.lp.libcomm.http;

/*
 * 自定义请求回调
 * */
public class  HttpCallBack {
    public void onSuccess(Object responseObj) {

    }

    public boolean onError(int code, String error) {
        return false;
    }

}
