// Stand-in for Banner 1.4.x (com.youth.banner), not served by Maven Central: called members only.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner image into its page. */
public abstract class ImageLoader {

    /** path is one element of the list given to Banner.setImages. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view of one page. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
