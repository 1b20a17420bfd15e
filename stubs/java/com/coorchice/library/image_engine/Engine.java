// Stand-in for SuperTextView (com.coorchice.library), not served by Maven Central: called members only.
package com.coorchice.library.image_engine;

import com.coorchice.library.ImageEngine;

/** Loads the image at a url and hands it to the callback. */
public interface Engine {
    void load(String url, ImageEngine.Callback callback);
}
