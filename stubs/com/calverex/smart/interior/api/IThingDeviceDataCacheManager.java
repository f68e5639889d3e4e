/*
 * Stand-in for the device SDK's device cache (device host): the device bean of a device id.
 */
package com.calverex.smart.interior.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingDeviceDataCacheManager {
    DeviceBean getDev(String devId);
}
