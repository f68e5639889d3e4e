/*
 * Stand-in for the native MMKV key-value store (memory-mapped files through JNI, not available
 * here): one in-process map per store id, with the members the app calls.
 */
package com.calverex.smart.mmkv;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final Map<String, MMKV> STORES = new HashMap<>();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static synchronized MMKV mmkvWithID(String id) {
        return STORES.computeIfAbsent(id, k -> new MMKV());
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (String) value;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (Boolean) value;
    }

    public boolean encode(String key, String value) {
        values.put(key, value);
        return true;
    }

    public boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    public void removeValueForKey(String key) {
        values.remove(key);
    }
}
