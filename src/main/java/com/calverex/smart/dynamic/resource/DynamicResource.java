/*
 * The dynamic-resource module's entry: l(base) gives the context that a screen attaches, a
 * wrapper over its base serving the app's own resources. context and loader are set once the
 * remote string loader is ready.
 */
package com.calverex.smart.dynamic.resource;

import android.content.Context;
import android.content.ContextWrapper;

import unnamed.DynamicStringLoader;

public class DynamicResource {
    public static Context context;
    public static DynamicStringLoader loader;

    public static Context l(Context base) {
        return new ContextWrapper(base);
    }
}
