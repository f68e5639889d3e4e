/*
 * Stand-in for the BLE SDK's manager (no Bluetooth here): the contract through which a BLE IoT
 * listener is registered.
 */
package com.calverex.smart.android.ble;

public interface IThingBleManager {
    void registerBleIotListener(BleIotListener listener);

    interface BleIotListener {
    }
}
