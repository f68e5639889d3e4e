/*
 * Phone identity helpers.
 */
package com.calverex.smart.android.common.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads Settings.Secure.ANDROID_ID through the context's content resolver and returns it as the
 * device id.
 */
public class PhoneUtil {
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
