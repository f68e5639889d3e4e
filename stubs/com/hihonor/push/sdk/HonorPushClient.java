/*
 * Stand-in for the Honor push SDK (a phone vendor's push client, not served on Maven Central):
 * push is supported on Honor phones only; no vendor push service runs here, so a token request
 * after init and a token deletion report failure to their callbacks, and a request before init throws.
 */
package com.hihonor.push.sdk;

import android.content.Context;
import android.os.Build;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private Context context;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return context != null && "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void init(Context context, boolean autoInitToken) {
        this.context = context;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (context == null) {
            throw new IllegalStateException("HonorPushClient not initialised");
        }
        callback.onFailure(-1, "no Honor push service on this device");
    }

    public void deletePushToken(HonorPushCallback<Void> callback) {
        callback.onFailure(-1, "no Honor push service on this device");
    }
}
