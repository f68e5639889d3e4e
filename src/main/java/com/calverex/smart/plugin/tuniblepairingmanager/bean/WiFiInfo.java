/*
 * A Wi-Fi network a Matter device sees.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.bean;


public class WiFiInfo {
    public String ssid;
    public int rssi;
    public int sec;
}
