/*
 * Stand-in for the device SDK's ConnectDeviceBuilder (Matter pairing host): the connect request.
 */
package com.calverex.smart.sdk.bean;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.smart.sdk.api.IThingConnectDeviceCallback;

public class ConnectDeviceBuilder {
    public long spaceId;
    public SetupPayload setupPayload;
    public long timeout;
    public String gwId;
    public IThingConnectDeviceCallback callback;

    public ConnectDeviceBuilder setSpaceId(long v) { spaceId = v; return this; }

    public ConnectDeviceBuilder setSetupPayload(SetupPayload v) { setupPayload = v; return this; }

    public ConnectDeviceBuilder setTimeout(long v) { timeout = v; return this; }

    public ConnectDeviceBuilder setGwId(String v) { gwId = v; return this; }

    public ConnectDeviceBuilder setConnectCallback(IThingConnectDeviceCallback v) { callback = v; return this; }
}
