// Stand-in for OkGo 3.x (com.lzy.okgo), not served by Maven Central: called members only.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final Throwable exception;
    private final boolean fromCache;
    private final okhttp3.Response rawResponse;

    public Response(T body, Throwable exception, boolean fromCache, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.fromCache = fromCache;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    /** The HTTP status code, or -1 when there was no HTTP response (cache, connection failure). */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** The OkHttp response, or null when there was none. */
    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
