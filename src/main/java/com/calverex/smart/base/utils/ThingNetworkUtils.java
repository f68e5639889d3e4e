/*
 * Static network checks that take the app context from AppContextHolder and query the system
 * ConnectivityManager. isNetworkAvailable reports whether any known network is connected.
 * isActiveNetworkConnected looks only at the active network. Both return false when the service is
 * unavailable.
 */
package com.calverex.smart.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

import unnamed.AppContextHolder;

public final class ThingNetworkUtils {

    public interface ISignalStrengthCallback {
    }

    @RequiresPermission
    public static boolean isNetworkAvailable() {
        NetworkInfo[] networkInfos;
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The array is assigned inside the condition, so a missing service and a null array both
        // return false right away.
        if (cm == null || (networkInfos = cm.getAllNetworkInfo()) == null) {
            return false;
        }
        // Returns on the first CONNECTED entry. An empty array falls through to false.
        for (int i = 0; i < networkInfos.length; i++) {
            if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    @RequiresPermission
    public static boolean isActiveNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both leave ni null, which yields false.
        NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
}
