/*
 * Returns colours, dimensions and strings by resource id from the app-wide instance, so callers
 * need no Context of their own.
 */
package com.bravoro.erp.util;

import android.support.v4.content.ContextCompat;

import com.bravoro.erp.app.MainApp;

/**
 * Reads the app's resources through the application context.
 */
public class ResourcesUtils {

    public static int getColor(int colorResId) {
        // ContextCompat chooses the colour lookup that suits the device's API level.
        return ContextCompat.getColor(MainApp.getInstance(), colorResId);
    }

    public static float getDimension(int dimenResId) {
        // Returns pixels already scaled by display density, as an unrounded float.
        return MainApp.getInstance().getResources().getDimension(dimenResId);
    }

    public static String getString(int stringResId) {
        return MainApp.getInstance().getResources().getString(stringResId);
    }
}
