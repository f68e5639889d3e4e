/*
 * The network layer's application context.
 */
package com.calverex.smart.android.network;

import android.content.Context;

import unnamed.AppContextHolder;

public class ThingSmartNetWork {
    public static Context mAppContext = AppContextHolder.getAppContext();
}
