/*
 * Lens names of a multi-lens camera, by lens id, kept per device key. resolve tells the callback
 * once the names of that key are known.
 */
package com.calverex.smart.ipc.messagecenter.newmessagecenter.utils;

import com.calverex.smart.camera.base.activity.BaseCameraActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.LensNameCallback;

public class LensNameResolver {
    private static final Map<String, Map<Integer, String>> NAMES = new HashMap<>();

    public static synchronized void put(String key, Map<Integer, String> names) {
        NAMES.put(key, new HashMap<>(names));
    }

    public static synchronized Map<Integer, String> getLensMap(String key) {
        Map<Integer, String> names = NAMES.get(key);
        return names == null ? new HashMap<>() : new HashMap<>(names);
    }

    public static void resolve(BaseCameraActivity activity, String key, LensNameCallback callback) {
        callback.onResolved(getLensMap(key));
    }
}
