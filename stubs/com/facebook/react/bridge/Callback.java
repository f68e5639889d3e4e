/*
 * Stand-in for the React Native runtime (react-android needs its native bridge, which does not load
 * under Robolectric): a JS callback.
 */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
