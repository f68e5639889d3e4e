/*
 * Abstract service that resolves a path string to a ConfigValueGetter; the overloads take the path
 * with an Activity, a platform Fragment, a FragmentActivity, an androidx Fragment, or the path alone.
 */
package com.calverex.smart.thingtangramapi;

import android.app.Activity;
import android.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import com.calverex.smart.android.tangram.api.ConfigValueGetter;

import unnamed.BaseService;

public abstract class TangramApiService extends BaseService {

    public abstract ConfigValueGetter path(Activity activity, String path);

    public abstract ConfigValueGetter path(Fragment fragment, String path);

    public abstract ConfigValueGetter path(FragmentActivity fragmentActivity, String path);

    public abstract ConfigValueGetter path(androidx.fragment.app.Fragment fragment, String path);

    public abstract ConfigValueGetter path(String path);


}
