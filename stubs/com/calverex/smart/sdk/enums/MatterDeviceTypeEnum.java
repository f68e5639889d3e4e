/*
 * Stand-in for the device SDK's Matter device kinds (Matter host).
 */
package com.calverex.smart.sdk.enums;

public enum MatterDeviceTypeEnum {
    WIFI, THREAD;

    public int getType() {
        return ordinal();
    }
}
