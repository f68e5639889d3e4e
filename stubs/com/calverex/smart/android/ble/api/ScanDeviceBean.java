/*
 * Stand-in for the BLE SDK's scan result (BLE host): a device seen by a scan and its signal strength.
 */
package com.calverex.smart.android.ble.api;

public class ScanDeviceBean {
    public int rssi;

    public ScanDeviceBean(int rssi) {
        this.rssi = rssi;
    }

    public int getRssi() {
        return rssi;
    }
}
