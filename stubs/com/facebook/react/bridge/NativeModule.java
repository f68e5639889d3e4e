/*
 * Stand-in for the React Native runtime (react-android needs its native bridge, which does not load
 * under Robolectric): a Java module that JS finds by name.
 */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
