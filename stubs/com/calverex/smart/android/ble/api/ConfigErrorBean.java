/* Stand-in for the BLE SDK's pairing error detail (BLE host). */
package com.calverex.smart.android.ble.api;

public class ConfigErrorBean {
    public String devId;
    public String name;
    public String iconUrl;
    public String errorCode;
}
