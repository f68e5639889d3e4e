/*
 * Finds out whether a device, by uuid, reports a 5G support property, and hands the answer to the
 * callbacks waiting on that uuid. querySupport5G asks the device operator for one auth property.
 * Every path ends in deliverResult, including a missing operator, a thrown exception or an SDK
 * error, and anything other than the property being found counts as false. Only answers returned
 * through onSuccess are cached in support5gCache. Waiting callbacks must already be in
 * pendingCallbacks, because deliverResult only removes and runs them.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help.single;

import android.os.Handler;
import android.os.Looper;

import com.calverex.sdk.os.ThingOSDevice;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IThingDeviceOperator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Support5GReader {
    private static final String TAG = "Support5GReader";
    private static final String DP_SUPPORT_5G = "tyabiu5y4j";

    public interface Callback {
        void onResult(boolean support5G);
    }

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ConcurrentHashMap<String, Boolean> support5gCache = new ConcurrentHashMap<>();
    public static final HashMap<String, List<Callback>> pendingCallbacks = new HashMap<>();

    public static volatile boolean initialized;

    public static void querySupport5G(String uuid) {
        IThingDeviceOperator deviceOperator;
        try {
            deviceOperator = ThingOSDevice.getDeviceOperator();
        } catch (Throwable t) {
            L.w(TAG, "getDeviceOperator failed: " + t);
            deliverResult(Boolean.FALSE, uuid, false);
            return;
        }
        if (deviceOperator == null) {
            L.i(TAG, "deviceOperator is null, fallback support5G=false uuid=" + uuid);
            deliverResult(Boolean.FALSE, uuid, false);
            return;
        }
        try {
            deviceOperator.getAuthPropertyByUUID(
                    uuid,
                    Collections.singletonList(DP_SUPPORT_5G),
                    new IThingResultCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            // Support is true when the returned map holds any non-null value under
                            // the property key. The value itself is not inspected, so even a
                            // stored false counts as support.
                            boolean support5G = false;
                            @SuppressWarnings("unchecked")
                            Map<String, Object> props = (Map<String, Object>) result;
                            if (props != null && props.get(DP_SUPPORT_5G) != null) {
                                support5G = true;
                            }
                            L.i(TAG, "authProperty support5G=" + support5G + " uuid=" + uuid);
                            deliverResult(support5G, uuid, true);
                        }

                        @Override
                        public void onError(String code, String error) {
                            L.w(TAG, "getAuthPropertyByUUID error=" + code + "," + error + " uuid=" + uuid);
                            deliverResult(Boolean.FALSE, uuid, false);
                        }
                    });
        } catch (Throwable t) {
            L.w(TAG, "getAuthPropertyByUUID threw: " + t);
            deliverResult(Boolean.FALSE, uuid, false);
        }
    }

    /**
     * fromApi guards the cache, so a fallback false from a missing operator or an error is never
     * stored. Waiters are removed under the lock but called outside it, and an exception from one
     * callback is logged while the rest still run. With no waiters for uuid, only the cache update
     * happens.
     */
    public static void deliverResult(Boolean value, String uuid, boolean fromApi) {
        boolean result = Boolean.TRUE.equals(value);
        if (fromApi) {
            support5gCache.put(uuid, result);
        }
        List<Callback> callbacks;
        synchronized (pendingCallbacks) {
            callbacks = pendingCallbacks.remove(uuid);
        }
        if (callbacks == null) {
            return;
        }
        for (Callback cb : callbacks) {
            try {
                cb.onResult(result);
            } catch (Throwable t) {
                L.w(TAG, "callback threw: " + t);
            }
        }
    }
}
