package com.bravoro.erp;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.Bitmaps;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The image pipeline copies a decoded image into the bitmap a postprocessor works on through a device
 * library that a JVM can't load; in the tests the pixels are copied through the platform's bitmap calls.
 */
@Implements(Bitmaps.class)
public class ShadowNativeBitmaps {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void nativeCopyBitmap(Bitmap dest, int destStride, Bitmap src, int srcStride, int rows) {
        int width = src.getWidth();
        int[] pixels = new int[width * rows];
        src.getPixels(pixels, 0, width, 0, 0, width, rows);
        dest.setPixels(pixels, 0, width, 0, 0, width, rows);
    }
}
