/*
 * Stand-in for the smart SDK's entry point (the SDK can't run here): the running Application and
 * the SDK's event bus.
 */
package com.calverex.smart.android.base;

import android.app.Application;

import com.calverex.smart.sdk.ThingSdk;

import unnamed.AppContextHolder;

public class ThingSmartSdk {
    public static Application getApplication() {
        return AppContextHolder.getApplication();
    }

    public static ThingSdk.EventBus getEventBus() {
        return ThingSdk.getEventBus();
    }
}
