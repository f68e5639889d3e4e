/*
 * Part of a Matter connect result (ConnectResult). It carries no fields that the code reads.
 */
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class WiFiScanResult implements Serializable {
    public String ssid;
    public Integer rssi;
    public Integer security;
}
