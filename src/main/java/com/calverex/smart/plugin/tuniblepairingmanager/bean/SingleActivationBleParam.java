/*
 * The request of a single-protocol BLE activation.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.bean;

public class SingleActivationBleParam {
    public String uuid;
    public long homeId;
}
