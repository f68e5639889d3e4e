/*
 * The app-wide MMKV store ("thing_global").
 */
package com.calverex.smart.android.base.mmkv.util;

import com.calverex.smart.android.base.mmkv.manager.MMKVManager;

/**
 * Holds one MMKVManager for "thing_global", built when the class loads, so every caller gets the
 * same instance and store.
 */
public class GlobalMMKVManager {
    private static final MMKVManager MANAGER = new MMKVManager("thing_global");

    public static MMKVManager getMMKVManager() {
        return MANAGER;
    }
}
