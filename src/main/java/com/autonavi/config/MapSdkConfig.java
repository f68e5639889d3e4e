/*
 * Holds two process-wide settings, a tag string and an enabled flag, both set once by the static
 * initializer when the class is first loaded; the fields are public and non-final, so other code
 * can overwrite them later.
 */
package com.autonavi.config;

import com.ai.ct.Tz;

public final class MapSdkConfig {

    // The tag name of Amap android sdk.
    public static String sdkTag;

    // sdk code enabled or not.
    public static boolean enabled;

    static {
        // If any Tz call in this block throws, class initialization fails with
        // ExceptionInInitializerError and later uses of the class fail too.
        Tz.touchWith(0);
        Tz.touch();
        Tz.touchWith(0);
        Tz.touch();
        Tz.touch();
        Tz.touchWith(0);
        Tz.touch();
        Tz.touchWith(0);
        Tz.touch();
        Tz.touch();
        Tz.touchWith(0);
        Tz.touch();
        Tz.touchWith(0);
        Tz.touchWith(0);
        Tz.touch();
        Tz.touchWith(0);
        Tz.touch();
        Tz.touchWith(0);
        Tz.touchWith(0);
        Tz.touch();
        Tz.touch();
        Tz.touch();
        Tz.touchWith(0);
        Tz.touchWith(0);
        Tz.touch();
        Tz.touch();
        Tz.touchWith(0);
        Tz.touch();
        Tz.touch();
        Tz.touchWith(0);
        Tz.touch();
        Tz.touchWith(0);
        Tz.touchWith(0);
        Tz.touch();
        Tz.touchWith(0);
        Tz.touch();
        Tz.touchWith(0);
        Tz.touchWith(0);
        Tz.touch();
        Tz.touch();
        Tz.touchWith(0);
        Tz.touchWith(0);
        Tz.touch();
        Tz.touchWith(0);
        // Until this assignment runs, the fields hold null and false.
        sdkTag = "AMapSDK_MAP_v9_7_0";
        // The flag starts false, and nothing in this class ever sets it to true.
        enabled = false;
        Tz.touchWith(0);
        Tz.touch();
        Tz.touchWith(0);
        Tz.touch();
        Tz.touchWith(0);
        Tz.touchWith(0);
        Tz.touch();
    }
}
