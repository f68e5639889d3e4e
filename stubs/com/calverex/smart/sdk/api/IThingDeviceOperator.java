/*
 * Stand-in for the device SDK's device operator (device host): reads auth properties of a device.
 */
package com.calverex.smart.sdk.api;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.List;

public interface IThingDeviceOperator {
    void getAuthPropertyByUUID(String uuid, List<String> keys, IThingResultCallback<?> callback);
}
