/* Stand-in for the device SDK's BLE activation request (device host). */
package com.calverex.smart.sdk.bean;

import com.calverex.smart.android.ble.api.ScanDeviceBean;

public class BleActivatorBean {
    public long homeId;
    public String address;
    public int deviceType;
    public String productId;
    public String uuid;
    public boolean isShare;
    public long timeout;

    public BleActivatorBean(ScanDeviceBean device) {
    }
}
