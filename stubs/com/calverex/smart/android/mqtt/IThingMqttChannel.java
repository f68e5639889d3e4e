/*
 * Stand-in for the MQTT channel of the device SDK (MQTT host): listeners on its retain channel.
 */
package com.calverex.smart.android.mqtt;

public interface IThingMqttChannel {
    void registerMqttRetainChannelListener(IThingMqttRetainChannelListener listener);
}
