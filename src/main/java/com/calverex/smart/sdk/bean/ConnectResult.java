/*
 * Serializable record describing one connectable device found over BLE or mDNS, with its address,
 * identifiers, Wi-Fi scan list and Matter flags. featureInfo starts as a fresh MatterFeatureInfo,
 * so it is non-null unless replaced. toString leaves out the three boolean flags and featureInfo,
 * and prints only the scan list's size, 0 when the list is null.
 */
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.io.Serializable;
import java.util.List;

public class ConnectResult implements Serializable {
    public DiscoveryType discoveryType;
    public String gwId;
    public String ipAddress;
    public long nodeId;
    public int port;
    public String uuid;
    public String thingProductId;
    public List<WiFiScanResult> wiFiScanResultList;
    public MatterDeviceTypeEnum typeEnum;
    public boolean isThingMatter;
    public boolean containTCAS;
    public boolean thingActive;

    public MatterFeatureInfo featureInfo = new MatterFeatureInfo();

    @Override
    public String toString() {
        return "ConnectResult{" +
                "discoveryType=" + discoveryType +
                ", ipAddress='" + ipAddress + '\'' +
                ", port=" + port +
                ", uuid='" + uuid + '\'' +
                ", thingProductId='" + thingProductId + '\'' +
                ", wiFiScanResultList.size='" + (wiFiScanResultList == null ? 0 : wiFiScanResultList.size()) + '\'' +
                ", nodeId=" + nodeId +
                ", typeEnum=" + typeEnum +
                ", gwId='" + gwId + '\'' +
                '}';
    }

    public enum DiscoveryType {
        BLE,
        MDNS
    }

    public ConnectResult() {
    }
}
