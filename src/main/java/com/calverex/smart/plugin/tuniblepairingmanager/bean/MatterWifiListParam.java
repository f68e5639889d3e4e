/*
 * The request of a Matter device's Wi-Fi list.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.bean;


public class MatterWifiListParam {
    public String uuid;
    public Integer timeout;
    public Integer size;
}
