/*
 * Serializable record of one discovered device, with separate slots for a BLE result and an mDNS
 * result. featureInfo begins as a new MatterFeatureInfo. toString omits deviceType, the boolean
 * flags and featureInfo.
 */
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.io.Serializable;

public class DiscoveryResult implements Serializable {

    public DiscoveryType discoveryType;
    public MatterDeviceTypeEnum deviceType;
    public long nodeId;
    public BleDiscoveryResult bleResult;
    public MatterDiscoveryInfo mdnsResult;
    public String thingProductId;
    public boolean isThingMatter;
    public boolean containTCAS;
    public boolean thingActive;
    
    public MatterFeatureInfo featureInfo = new MatterFeatureInfo();

    @Override
    public String toString() {
        return "DiscoveryResult{" +
                "discoveryType=" + discoveryType +
                ", nodeId=" + nodeId +
                ", bleResult=" + bleResult +
                ", mdnsResult=" + mdnsResult +
                ", thingProductId=" + thingProductId +
                '}';
    }

    public enum DiscoveryType {
        BLE, MDNS
    }

    public static class BleDiscoveryResult extends BaseDiscoveryInfo {
        public int connectionId;
        public int discriminator;

        /**
         * Only connectionId is set here; discriminator keeps its default of 0 until assigned.
         */
        public BleDiscoveryResult(int connectionId) {
            this.connectionId = connectionId;
        }
    }

    public DiscoveryResult() {
    }
}
