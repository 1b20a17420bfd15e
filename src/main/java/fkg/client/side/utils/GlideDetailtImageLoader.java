/*
 * Supplies the banner's image loader, drawing each item center-cropped through Glide with one
 * drawable used as both placeholder and error image.
 */
package fkg.client.side.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import io.rong.imkit.R;

/**
 *  Glide图片加载类
 */
public class GlideDetailtImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide refuses to start a load for a destroyed Activity, so such calls return before
        // touching the view.
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(path)
                .crossFade()
                .placeholder(R.mipmap.goods_zhanwei)
                .error(R.mipmap.goods_zhanwei)
                .into(imageView);

    }

}
