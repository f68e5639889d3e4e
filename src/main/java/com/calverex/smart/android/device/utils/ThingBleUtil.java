/*
 * BLE helpers: convertMac brings a MAC in any written form ("AA:BB:CC:DD:EE:FF", "aa-bb-...",
 * "aabbccddeeff") to one form, lower case without separators; null stays null.
 */
package com.calverex.smart.android.device.utils;

import java.util.Locale;

public class ThingBleUtil {
    public static String convertMac(String mac) {
        return mac == null ? null : mac.replace(":", "").replace("-", "").toLowerCase(Locale.ROOT);
    }
}
