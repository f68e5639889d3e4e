/*
 * Stand-in for the mini-app plugin channel's result (mini-app runtime, can't run here): an error
 * code (null on success) and the data.
 */
package com.calverex.android.universal.base;

public class ThingPluginResult<T> {
    public final String errorCode;
    public final T data;

    public ThingPluginResult(String errorCode, T data) {
        this.errorCode = errorCode;
        this.data = data;
    }
}
