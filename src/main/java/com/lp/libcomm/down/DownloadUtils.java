/*
 * Downloads a url into a file with one shared OkHttp client and reports progress, success and
 * failure to a DownCallBack on the main thread. downFile builds the request and enqueues it.
 * OkHttp's worker thread then writes the body in writeFile, posting progress through mainHandler,
 * and posts onSuccess at the end. Every failure path goes through postError. The DownBean passed
 * in is also written back with the total size, the current fraction and the exception.
 */
package com.lp.libcomm.down;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to bean.getDownPath() + bean.getFileName().
 */
public class DownloadUtils {

    /**
     * Created on the first getInstance call and shared by all downloads afterwards.
     */
    private static DownloadUtils mInstance;

    private final OkHttpClient client;
    /**
     * Bound to the main looper, so runnables posted from OkHttp's worker threads run on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadUtils getInstance() {
        if (mInstance == null) {
            synchronized (DownloadUtils.class) {
                if (mInstance == null) {
                    mInstance = new DownloadUtils();
                }
            }
        }
        return mInstance;
    }

    private DownloadUtils() {
        // A stalled connect or body read fails with an IOException after 60 s without data, and
        // that error reaches onError.
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Starts the download. onStart runs at once, on the calling (main) thread; the other
     * callbacks follow on the main thread. An existing file of the same name is overwritten.
     */
    public void downFile(final DownBean bean, final DownCallBack callBack) {
        callBack.onStart();
        Request request;
        try {
            request = new Request.Builder().url(bean.getDownUrl()).tag(bean.getDownTag()).build();
        } catch (IllegalArgumentException e) {
            // Not an http(s) url: reported like any other failure.
            postError(bean, e, callBack);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(bean, e, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A status outside 2xx, such as 404, becomes an IOException, so it reaches
                        // onError and no file is written.
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = writeFile(response.body(), bean, callBack);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(file, bean);
                        }
                    });
                } catch (IOException e) {
                    postError(bean, e, callBack);
                } finally {
                    // Closing here releases the connection whether the body was read fully, partly
                    // or not at all.
                    response.close();
                }
            }
        });
    }

    private File writeFile(ResponseBody body, final DownBean bean, final DownCallBack callBack) throws IOException {
        File dir = new File(bean.getDownPath());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, bean.getFileName());
        // contentLength is -1 when the server sends no length; total > 0 is then false, so no
        // progress events are posted, and the bean gets -1.
        long total = body.contentLength();
        bean.setTotalSize(total);
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // Example: with total 1,000,000 the first 8192-byte chunk gives fraction
                    // 0.008192, which is percent 0 and is posted. The second chunk reaches 16384
                    // bytes, which is percent 1 and is posted again.
                    final float fraction = done * 1f / total;
                    int percent = (int) (fraction * 100);
                    // One event per whole percent keeps the main thread and the notification
                    // from being flooded.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Each runnable captured its own fraction, so the bean holds the
                                // value of the event being delivered when onProgress reads it.
                                bean.setFraction(fraction);
                                callBack.onProgress(bean);
                            }
                        });
                    }
                }
            }
            out.flush();
        } finally {
            // Both streams are closed on success and when a read or write throws.
            out.close();
            in.close();
        }
        return file;
    }

    private void postError(final DownBean bean, final Exception e, final DownCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The exception is set on the main thread, just before onError reads it.
                bean.setException(e);
                callBack.onError(bean);
            }
        });
    }
}
