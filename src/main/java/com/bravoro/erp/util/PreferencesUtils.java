/*
 * Reads and writes boolean and string values by key in the default shared preferences of the
 * MainApp instance. Each call fetches the preferences again. Writes use apply, so the new value is
 * readable at once and reaches disk in the background.
 */
package com.bravoro.erp.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bravoro.erp.app.MainApp;

/**
 * The app's default shared preferences.
 */
public class PreferencesUtils {

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(MainApp.getInstance());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
