package com.bravoro.erp.util;

import com.bravoro.erp.app.MainApp;

public class CommonUtils {

    private static final long FAST_CLICK_MILLS = 500;
    private static long sLastClickTime;

    /**
     * The intent extra name under which BaseActivity passes a BaseExtra.
     */
    public static String autoCreateExtraName() {
        return MainApp.getInstance().getPackageName() + ".EXTRA";
    }

    /**
     * True for a click that comes within 500 ms of the last one.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < FAST_CLICK_MILLS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
