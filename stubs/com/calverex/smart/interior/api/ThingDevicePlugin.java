/*
 * Stand-in for the device SDK plugin (no MQTT broker or device cloud here): its MQTT channel is in
 * memory, keeping its retain listeners and delivering each message to them, and its device cache
 * answers from the devices it holds.
 */
package com.calverex.smart.interior.api;

import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThingDevicePlugin implements IThingDevicePlugin {
    /** The SDK holds one MQTT connection for the whole process. */
    private static final MqttChannel CHANNEL = new MqttChannel();
    private final Map<String, DeviceBean> devices = new HashMap<>();

    @Override
    public IThingMqttChannel getMqttChannelInstance() {
        return CHANNEL;
    }

    @Override
    public IThingDeviceDataCacheManager newThingDeviceDataCacheManager() {
        return devices::get;
    }

    public static class MqttChannel implements IThingMqttChannel {
        private final List<IThingMqttRetainChannelListener> retainListeners = new CopyOnWriteArrayList<>();

        @Override
        public void registerMqttRetainChannelListener(IThingMqttRetainChannelListener listener) {
            retainListeners.add(listener);
        }

        /** A message arriving on the retain channel goes to each listener registered on it. */
        public void deliver(String message) {
            for (IThingMqttRetainChannelListener listener : retainListeners) {
                listener.onMessageReceived(message);
            }
        }
    }
}
