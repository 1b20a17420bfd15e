/*
 * Adapts Glide to the SuperTextView image engine: load fetches the URL with the context given at
 * construction and hands the finished drawable to the callback.
 */
package fkg.client.side.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.coorchice.library.ImageEngine;
import com.coorchice.library.image_engine.Engine;

public class GlideEngine implements Engine {
    private Context context;

    public GlideEngine(Context context) {
        this.context = context;
    }

    @Override
    public void load(String url, final ImageEngine.Callback callback) {
        // The callback is invoked only from onResourceReady; this target overrides no other Glide
        // event.
        Glide.with(context).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                callback.onCompleted(resource);
            }
        });
    }
}
