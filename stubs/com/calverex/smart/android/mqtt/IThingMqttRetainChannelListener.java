/*
 * Stand-in for the MQTT SDK's retain-channel listener (MQTT host): gets each retained message.
 */
package com.calverex.smart.android.mqtt;

public interface IThingMqttRetainChannelListener {
    void onMessageReceived(String message);
}
