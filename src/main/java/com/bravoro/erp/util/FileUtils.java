/*
 * True only for a path that names an existing regular file, so a directory or empty text gives
 * false.
 */
package com.bravoro.erp.util;

import java.io.File;

public class FileUtils {

    public static boolean isFileExist(String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile();
    }
}
