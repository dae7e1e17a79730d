package com.bravoro.erp.util;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.bravoro.erp.app.MainApp;

/**
 * Device and app facts sent with every request (CommonRequest).
 */
public class SystemUtils {

    /**
     * Makers whose status bar can't be drawn under (FakeStatusBar then takes no height).
     */
    private static final String[] STATUS_BAR_BLACK_LIST = {};

    public static String getVersionName() {
        try {
            MainApp app = MainApp.getInstance();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * The Android id of this device (stays the same for this app on this device).
     */
    public static String getDeviceID() {
        String id = Settings.Secure.getString(MainApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return StringUtils.nullToEmpty(id);
    }

    public static void killProcess() {
        Process.killProcess(Process.myPid());
    }

    public static boolean isInStatusBarBlackList() {
        for (String maker : STATUS_BAR_BLACK_LIST) {
            if (maker.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }
}
