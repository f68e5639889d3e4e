/*
 * The app-wide secure preferences, kept in the private preference file "thing_security_global".
 */
package com.calverex.smart.android.sec.storage;

import android.content.Context;

import unnamed.AppContextHolder;

/**
 * set writes the string with apply, so the save finishes in the background. get returns the empty
 * string for a key that was never set. The preferences are looked up from the context on each
 * call.
 */
public class ThingSecurityPreferenceGlobalUtil {
    public static final String FILE = "thing_security_global";

    public static void set(String key, String value) {
        AppContextHolder.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return AppContextHolder.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }
}
