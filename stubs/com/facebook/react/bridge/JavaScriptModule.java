/*
 * Stand-in for the React Native runtime (react-android needs its native bridge, which does not load
 * under Robolectric): a JS-side module that Java calls into.
 */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
