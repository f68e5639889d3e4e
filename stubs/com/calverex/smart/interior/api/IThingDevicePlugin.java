/*
 * Stand-in for the device SDK plugin (device host): hands out its MQTT channel.
 */
package com.calverex.smart.interior.api;

import com.calverex.smart.android.mqtt.IThingMqttChannel;

public interface IThingDevicePlugin {
    IThingMqttChannel getMqttChannelInstance();

    IThingDeviceDataCacheManager newThingDeviceDataCacheManager();
}
