/*
 * Stand-in for the device SDK's ThingMatterDiscovery (Matter pairing host): a discovered device.
 */
package com.calverex.smart.sdk.bean;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

public class ThingMatterDiscovery {
    public SetupPayload payload;
    public boolean thingMatter;
    public MatterDeviceTypeEnum deviceType;

    public SetupPayload getPayload() { return payload; }

    public boolean isThingMatter() { return thingMatter; }

    public MatterDeviceTypeEnum getDeviceType() { return deviceType; }
}
