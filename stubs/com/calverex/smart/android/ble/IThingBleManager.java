/*
 * Stand-in for the BLE SDK's manager (no Bluetooth here): the contract through which a BLE IoT
 * listener is registered and the phone's clock is sent to the devices.
 */
package com.calverex.smart.android.ble;

public interface IThingBleManager {
    void registerBleIotListener(BleIotListener listener);

    void syncTime(long timeMillis, String timeZoneId);

    interface BleIotListener {
    }
}
