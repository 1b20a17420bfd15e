// Stand-in for ImagePicker (com.lzy.imagepicker), not served by Maven Central: called members only.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** Supplied by the app: shows a local image file in a grid cell. */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
