package com.lp.libcomm.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.lp.libcomm.listener.ScreenshotListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Draws a view into a bitmap and saves it as a JPEG file. Built with {@link Builder}; start()
 * may be called from any thread, the work and the listener calls run on the main thread.
 */
public class Screenshot {

    /** The target view is missing or has no size yet. */
    public static final int ERROR_NO_VIEW = 1;
    /** The image could not be written to the file. */
    public static final int ERROR_SAVE = 2;

    private final Activity activity;
    private final View target;
    private final boolean isLongShot;
    private final String filePath;
    private final ScreenshotListener listener;

    private Screenshot(Builder builder) {
        activity = builder.activity;
        target = builder.target;
        isLongShot = builder.isLongShot;
        filePath = builder.filePath;
        listener = builder.listener;
    }

    public void start() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shot();
            }
        });
    }

    private void shot() {
        if (listener != null) {
            listener.onPreStart();
        }
        View view = target;
        // A long shot draws the whole content of a scrolling container (its single child)
        // instead of the part that is on screen.
        if (isLongShot && target instanceof ViewGroup && ((ViewGroup) target).getChildCount() > 0) {
            view = ((ViewGroup) target).getChildAt(0);
        }
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            if (listener != null) {
                listener.onFail(ERROR_NO_VIEW, "view has no size");
            }
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no transparency: transparent parts become white rather than black.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        if (filePath != null) {
            try {
                save(bitmap, new File(filePath));
            } catch (IOException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFail(ERROR_SAVE, e.getMessage());
                }
                return;
            }
        }
        if (listener != null) {
            listener.onSuccess(bitmap, isLongShot);
        }
    }

    private void save(Bitmap bitmap, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    public static class Builder {

        private final Activity activity;
        private View target;
        private boolean isLongShot;
        private String filePath;
        private ScreenshotListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        /**
         * true: the whole scrolling content; false: the view as it is on screen.
         */
        public Builder setScreenshotType(boolean isLongShot) {
            this.isLongShot = isLongShot;
            return this;
        }

        /**
         * Where the JPEG is written; without it the image is only handed to the listener.
         */
        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setScreenshotListener(ScreenshotListener listener) {
            this.listener = listener;
            return this;
        }

        public Screenshot build() {
            return new Screenshot(this);
        }
    }
}
