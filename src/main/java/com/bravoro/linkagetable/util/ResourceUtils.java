/*
 * Static readers of resource values through the given context, which must not be null.
 */
package com.bravoro.linkagetable.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Reads the table's resource values; dimensions come as whole pixels.
 */
public class ResourceUtils {

    /**
     * getDimensionPixelSize scales the dimension to the display and rounds it to whole pixels,
     * giving at least one pixel for any non-zero size.
     */
    public static int getDimension(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }

    /**
     * Returns the colour as a packed ARGB int, resolved through ContextCompat so the same call
     * works across platform levels.
     */
    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static int getInteger(Context context, int integerResId) {
        return context.getResources().getInteger(integerResId);
    }
}
