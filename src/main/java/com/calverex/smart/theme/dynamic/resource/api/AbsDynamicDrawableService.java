/*
 * Service that replaces app drawables with downloaded ones: the Uri of the replacement of a
 * drawable resource, or null when there is none.
 */
package com.calverex.smart.theme.dynamic.resource.api;

import android.net.Uri;

import unnamed.BaseService;

public abstract class AbsDynamicDrawableService extends BaseService {
    public abstract Uri getDrawableUri(int resId);
}
