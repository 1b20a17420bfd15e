// Stand-in for OkGo 3.x (com.lzy.okgo), not served by Maven Central: called members only.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import okhttp3.ResponseBody;

public abstract class StringCallback implements Callback<String> {

    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }

    @Override
    public void onCacheSuccess(Response<String> response) {
    }

    @Override
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed, code " + response.code(), response.getException());
    }

    @Override
    public void onFinish() {
    }

    /** The body as text, in the charset the response declares (UTF-8 otherwise). */
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }
}
