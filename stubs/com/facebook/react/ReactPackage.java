/*
 * Stand-in for the React Native runtime (react-android needs its native bridge, which does not load
 * under Robolectric): a package that hands its native modules to a React instance.
 */
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public interface ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
