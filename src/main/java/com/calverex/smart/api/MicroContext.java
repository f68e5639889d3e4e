/*
 * The application context that the modules read.
 */
package com.calverex.smart.api;

import android.content.Context;

import unnamed.AppContextHolder;

public class MicroContext {
    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
