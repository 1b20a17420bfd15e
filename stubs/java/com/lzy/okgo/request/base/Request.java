// Stand-in for OkGo 3.x (com.lzy.okgo), not served by Maven Central: called members only.
// execute() calls onStart on the calling thread, enqueues the call on OkHttp's dispatcher and
// posts onSuccess / onCacheSuccess / onError, then onFinish, to the main looper.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Sets one header; a second call with the same name replaces the value. */
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public String getCacheKey() {
        return cacheKey != null ? cacheKey : url;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Sets the HTTP method and body on the builder. */
    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final String key = getCacheKey();
        Object cached = null;
        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST || cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            cached = CacheManager.getInstance().get(key);
        }
        if (cached != null) {
            final Response<T> fromCache = new Response<>((T) cached, null, true, null);
            if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess(fromCache);
                        callback.onFinish();
                    }
                });
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(fromCache);
                }
            });
        }

        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            if (tag != null) {
                builder.tag(tag);
            }
            request = method(builder).build();
        } catch (RuntimeException e) {
            // Malformed URL or header: reported like a failed request.
            fail(callback, key, e, null);
            return;
        }

        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish();
                        }
                    });
                    return;
                }
                fail(callback, key, e, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    // A non-2xx status always goes to fail here, while OkGo treats only 404 and
                    // codes of 500 and above as errors and passes other statuses to
                    // convertResponse.
                    if (!raw.isSuccessful()) {
                        fail(callback, key, new IOException("HTTP " + raw.code() + " " + raw.message()), raw);
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(raw);
                    } catch (Throwable t) {
                        fail(callback, key, t, raw);
                        return;
                    }
                    // CacheMode.DEFAULT neither reads nor writes this cache, unlike OkGo, where
                    // that mode follows the HTTP cache rules (such as a 304 reply). Cached bodies
                    // also never expire here.
                    if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE
                            || cacheMode == CacheMode.IF_NONE_CACHE_REQUEST
                            || cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                        if (body != null) {
                            CacheManager.getInstance().replace(key, body);
                        }
                    }
                    final Response<T> response = new Response<>(body, null, false, raw);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                            callback.onFinish();
                        }
                    });
                } finally {
                    raw.close();
                }
            }
        });
    }

    /** Failure: the cached body for REQUEST_FAILED_READ_CACHE when there is one, else onError. */
    private void fail(final Callback<T> callback, String key, Throwable error, okhttp3.Response raw) {
        Object cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? CacheManager.getInstance().get(key) : null;
        final Response<T> response = cached != null
                ? new Response<>((T) cached, null, true, null)
                : new Response<T>(null, error, false, raw);
        final boolean fromCache = cached != null;
        post(new Runnable() {
            @Override
            public void run() {
                if (fromCache) {
                    callback.onCacheSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    private static void post(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }
}
