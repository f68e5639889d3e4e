/*
 * Stand-in for the BLE SDK's scan result (BLE host): a device seen by a scan and its signal strength.
 */
package com.calverex.smart.android.ble.api;

public class ScanDeviceBean {
    public int rssi;
    private String productId;
    public String address;
    public String uuid;
    public int deviceType;
    public int flag;

    public ScanDeviceBean() {
    }

    public ScanDeviceBean(int rssi) {
        this.rssi = rssi;
    }

    public int getRssi() {
        return rssi;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAddress() {
        return address;
    }

    public String getUuid() {
        return uuid;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getFlag() {
        return flag;
    }
}
