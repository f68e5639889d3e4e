/*
 * Creates a DelegateLastClassLoader over the given path string, with the given loader as its
 * parent.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public final class DelegateLastClassLoaderFactory {
    public static DelegateLastClassLoader create(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }
}
