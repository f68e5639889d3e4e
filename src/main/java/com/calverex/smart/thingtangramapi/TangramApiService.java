/*
 * Abstract service that resolves a path string to a ConfigValueGetter; the overloads take the path
 * with an Activity, a platform Fragment, an l, an androidx Fragment, or the path alone.
 */
package com.calverex.smart.thingtangramapi;

import android.app.Activity;
import android.app.Fragment;

import androidx.fragment.app.l;

import com.calverex.smart.android.tangram.api.ConfigValueGetter;

import unnamed.BaseService;

public abstract class TangramApiService extends BaseService {

    public abstract ConfigValueGetter path(Activity activity, String path);

    public abstract ConfigValueGetter path(Fragment fragment, String path);

    public abstract ConfigValueGetter path(l fragmentActivity, String path);

    public abstract ConfigValueGetter path(androidx.fragment.app.Fragment fragment, String path);

    public abstract ConfigValueGetter path(String path);


}
