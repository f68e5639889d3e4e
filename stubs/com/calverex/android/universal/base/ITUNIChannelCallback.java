/*
 * Stand-in for the mini-app plugin channel's callback (mini-app runtime, can't run here).
 */
package com.calverex.android.universal.base;

public interface ITUNIChannelCallback<T> {
    void onResult(T result);
}
