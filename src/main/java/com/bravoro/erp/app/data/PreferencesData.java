/*
 * Wraps PreferencesUtils under two fixed keys: one for a flag marking whether the app recently
 * exited through a crash, and one for a session ID string.
 */
package com.bravoro.erp.app.data;

import com.bravoro.erp.util.PreferencesUtils;

/**
 * 存放强制崩溃的退出的偏好设置
 */
public class PreferencesData {
    /** 是否为强制崩溃的退出 */
    private static String RECENT_CRASHED = "recent_crashed";
    private static String SESSION_ID = "sessionID";

    public static boolean getRecentCrashed() {
        // Returns false if the flag was never written.
        return PreferencesUtils.getBoolean(RECENT_CRASHED, false);
    }

    public static void setRecentCrashed(boolean recentCrashed) {
        PreferencesUtils.putBoolean(RECENT_CRASHED, recentCrashed);
    }

    public static String getSessionID() {
        // Returns null if no session ID has been stored yet.
        return PreferencesUtils.getString(SESSION_ID, null);
    }

    public static void setSessionID(String sessionID) {
        PreferencesUtils.putString(SESSION_ID, sessionID);
    }
}
