/*
 * Gives the region the app serves when no user is signed in (the app's default_region setting).
 */
package com.calverex.smart.android.base.provider;

import android.content.Context;

import com.calverex.smart.R;

public class ApiUrlProvider {
    public static String getDefaultRegion(Context context) {
        return context.getString(R.string.default_region);
    }
}
