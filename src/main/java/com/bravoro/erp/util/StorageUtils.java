package com.bravoro.erp.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /**
     * A new, not yet written jpg file in the app's picture folder on external storage, for the
     * camera to write into; null when external storage isn't mounted.
     */
    public static File getOutputMediaFile(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        String name = "IMG_" + TimeUtils.getFormatDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss_SSS") + ".jpg";
        return new File(dir, name);
    }
}
