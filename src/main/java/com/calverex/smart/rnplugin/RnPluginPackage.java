/*
 * Hands the RN plugin modules of this app to a React instance.
 */
package com.calverex.smart.rnplugin;

import com.calverex.smart.rnplugin.trctalexawebauthmanager.TRCTAlexaWebAuthManager;
import com.calverex.smart.rnplugin.trctminikitmockmanager.TRCTMiniKitMockManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/**
 * React asks this package for its native modules when it builds an instance, and each call creates
 * new module objects bound to that context.
 */
public class RnPluginPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList returns a fixed-size list, so callers cannot add to it; a new module has
        // to be listed here.
        return Arrays.asList(new TRCTAlexaWebAuthManager(reactContext), new TRCTMiniKitMockManager(reactContext));
    }
}
