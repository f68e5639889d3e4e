/*
 * The plugin table: each plugin instance under the interface it serves; service() finds it.
 */
package com.calverex.sdk.core;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private static final Map<Class<?>, Object> PLUGINS = new HashMap<>();

    public static synchronized <T> void register(Class<T> type, T plugin) {
        PLUGINS.put(type, plugin);
    }

    public static synchronized <T> T service(Class<T> type) {
        return type.cast(PLUGINS.get(type));
    }
}
