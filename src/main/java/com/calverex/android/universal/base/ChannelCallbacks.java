/*
 * Answers a plugin channel callback with a success or an error result.
 */
package com.calverex.android.universal.base;

import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError;

public class ChannelCallbacks {
    public static void onSuccess(ITUNIChannelCallback<ThingPluginResult> callback) {
        callback.onResult(new ThingPluginResult<>(null, null));
    }

    public static void onError(ITUNIChannelCallback<ThingPluginResult> callback, TUNIPluginError error, Object data) {
        callback.onResult(new ThingPluginResult<>(error.name(), data));
    }
}
