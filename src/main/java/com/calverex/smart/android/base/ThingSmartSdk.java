/*
 * The SDK's view of the running application: the one the start set in AppContextHolder.
 */
package com.calverex.smart.android.base;

import android.app.Application;

import unnamed.AppContextHolder;

public class ThingSmartSdk {
    public static Application getApplication() {
        return AppContextHolder.getApplication();
    }
}
