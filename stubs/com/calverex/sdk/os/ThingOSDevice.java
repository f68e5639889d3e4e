/*
 * Stand-in for the device SDK's entry (device host). Its device operator answers auth properties from
 * the properties that the devices reported (authProperties, by device uuid); an unknown device is an error.
 */
package com.calverex.sdk.os;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IThingDeviceOperator;

import java.util.HashMap;
import java.util.Map;

public class ThingOSDevice {
    public static final Map<String, Map<String, Object>> authProperties = new HashMap<>();

    private static final IThingDeviceOperator OPERATOR = (uuid, keys, callback) -> {
        Map<String, Object> reported = authProperties.get(uuid);
        @SuppressWarnings("unchecked")
        IThingResultCallback<Object> result = (IThingResultCallback<Object>) callback;
        if (reported == null) {
            result.onError("DEVICE_NOT_FOUND", "no device " + uuid);
            return;
        }
        Map<String, Object> answer = new HashMap<>();
        for (String key : keys) {
            if (reported.containsKey(key)) {
                answer.put(key, reported.get(key));
            }
        }
        result.onSuccess(answer);
    };

    public static IThingDeviceOperator getDeviceOperator() {
        return OPERATOR;
    }
}
