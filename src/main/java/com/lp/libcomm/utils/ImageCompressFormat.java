package com.lp.libcomm.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * JPEG compression of images before upload.
 */
public class ImageCompressFormat {

    /** Largest JPEG the compression aims for, in KB. */
    private static final int MAX_SIZE_KB = 100;

    /**
     * Re-encodes the bitmap as JPEG, lowering the quality by 10 from 90 until it fits in 100 KB
     * (or quality 10 is reached), and returns the decoded result.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 90;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > MAX_SIZE_KB && options > 10) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }
}
