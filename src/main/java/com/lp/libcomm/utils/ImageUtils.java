package com.lp.libcomm.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lp.libcomm.R;

/**
 * Image loading (Glide).
 */
public class ImageUtils {

    /**
     * Loads the image at url into the view, with the default image while loading and on error.
     * Nothing is loaded for an activity that is already destroyed.
     */
    public static void ImgLoder(Context context, String url, ImageView imageView) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
