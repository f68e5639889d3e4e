/*
 * Stand-in for the BLE SDK's manager (no Bluetooth here): it keeps the BLE IoT listeners
 * registered on it and the clock it last sent to the devices.
 */
package com.calverex.smart.android.ble;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThingBleManager implements IThingBleManager {
    public final List<BleIotListener> iotListeners = new CopyOnWriteArrayList<>();
    public volatile long sentTimeMillis;
    public volatile String sentTimeZoneId;

    @Override
    public void registerBleIotListener(BleIotListener listener) {
        iotListeners.add(listener);
    }

    @Override
    public void syncTime(long timeMillis, String timeZoneId) {
        sentTimeMillis = timeMillis;
        sentTimeZoneId = timeZoneId;
    }
}
