/*
 * The app's key-value preferences, kept in one SharedPreferences file of the application.
 */
package com.calverex.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AppContextHolder;

/**
 * Fetches the SharedPreferences for FILE from the app context on every call instead of keeping it.
 * Reads give false, or the given default, for a missing key. set writes with apply, so the change
 * is saved in the background.
 */
public class PreferencesUtil {
    public static final String FILE = "thing_preferences";

    private static SharedPreferences prefs() {
        return AppContextHolder.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void set(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
