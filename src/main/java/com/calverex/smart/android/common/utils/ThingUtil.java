/*
 * App helpers: the running Application, and resources looked up by name with fallbacks.
 */
package com.calverex.smart.android.common.utils;

import android.app.Application;
import android.content.Context;

import unnamed.AppContextHolder;

/**
 * String and drawable resources are looked up by name in the context's own package. getIdentifier
 * returns 0 when no such resource exists, and both lookups then hand back the caller's fallback.
 * The Application comes from AppContextHolder, and the app name comes from the package manager's
 * label.
 */
public class ThingUtil {
    public static Application getSystemApp() {
        return AppContextHolder.getApplication();
    }

    public static String getString(Context context, String name, String fallback) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? fallback : context.getString(id);
    }

    public static String getApplicationName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static int getDrawableResId(Context context, String name, int fallback) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? fallback : id;
    }
}
