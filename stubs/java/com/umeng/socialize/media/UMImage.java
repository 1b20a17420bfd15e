// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: called members only.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** An image to share: a local file, or a URL. A Bitmap is written to a file at once. */
public class UMImage {

    private File file;
    private String url;
    private UMImage thumb;

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        // Saved now, so the caller may recycle the bitmap right after.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File out = new File(dir, "umeng_share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            this.file = out;
        } catch (IOException e) {
            Log.w("UMImage", "bitmap not saved", e);
        }
    }

    public UMImage(Context context, String urlOrPath) {
        if (urlOrPath != null && urlOrPath.startsWith("/")) {
            this.file = new File(urlOrPath);
        } else {
            this.url = urlOrPath;
        }
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumbImage() {
        return thumb;
    }

    /** The local file, or null for a URL image. */
    public File asFileImage() {
        return file;
    }

    /** The URL, or null for a local image. */
    public String toUrl() {
        return url;
    }
}
