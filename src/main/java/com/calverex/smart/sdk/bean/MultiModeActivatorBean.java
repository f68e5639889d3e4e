/*
 * A device taking part in a multi-mode (BLE plus Wi-Fi) activation.
 */
package com.calverex.smart.sdk.bean;

import com.calverex.smart.android.ble.api.ScanDeviceBean;

public class MultiModeActivatorBean {
    public String uuid;
    public String mac;
    public String address;
    public String productId;
    public String devId;
    public ScanDeviceBean scanDeviceBean;

    public ScanDeviceBean getScanDeviceBean() {
        return scanDeviceBean;
    }
}
