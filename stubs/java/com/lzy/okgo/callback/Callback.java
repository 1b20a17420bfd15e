// Stand-in for OkGo 3.x (com.lzy.okgo), not served by Maven Central: called members only.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Before the request, on the thread that called execute(). */
    void onStart(Request<T, ? extends Request> request);

    /** Main thread: a 2xx response converted to T. */
    void onSuccess(Response<T> response);

    /** Main thread: a body read from the cache. */
    void onCacheSuccess(Response<T> response);

    /** Main thread: network failure, non-2xx code or conversion failure. */
    void onError(Response<T> response);

    /** Main thread: always last. */
    void onFinish();

    /** Worker thread: turns the raw 2xx response into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
