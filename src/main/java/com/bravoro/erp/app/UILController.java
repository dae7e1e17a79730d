package com.bravoro.erp.app;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's access to the image loader (network URLs and file:// URIs).
 */
public class UILController {

    private static DisplayImageOptions sDefaultOptions;

    public static void init() {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(MainApp.getInstance()));
        }
    }

    /**
     * Memory and disk cached, EXIF rotation applied.
     */
    public static DisplayImageOptions getDefault() {
        if (sDefaultOptions == null) {
            sDefaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return sDefaultOptions;
    }

    /**
     * Loads the image on the calling thread (not the main thread); null when it can't be loaded.
     */
    public static Bitmap loadImageSync(String uri, DisplayImageOptions options) {
        return ImageLoader.getInstance().loadImageSync(uri, options);
    }
}
