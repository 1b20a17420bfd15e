// Stand-in for SuperTextView (com.coorchice.library), not served by Maven Central: called members only.
package com.coorchice.library;

import android.graphics.drawable.Drawable;

import com.coorchice.library.image_engine.Engine;

/** Holds the image loading engine installed by the application. */
public class ImageEngine {

    private static Engine engine;

    /** Receives the drawable an engine has loaded. */
    public interface Callback {
        void onCompleted(Drawable drawable);
    }

    public static void install(Engine imageEngine) {
        engine = imageEngine;
    }
}
