package com.bravoro.erp.util;

import android.content.res.Resources;

import com.bravoro.erp.app.MainApp;

public class ScreenUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * MainApp.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The platform's status bar height in pixels, 0 when the system does not define it.
     */
    public static int getStatusBarHeight() {
        Resources resources = MainApp.getInstance().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
