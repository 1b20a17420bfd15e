/*
 * Request callback; returning true from onFilure tells the processor the error is handled, so no
 * default toast appears.
 */
package com.lp.libcomm.HttpProcessor;

public abstract class ICallback {

    public abstract void onSuccess(String body);

    public boolean onFilure(int code, String desc){
        return false;
    }
}
