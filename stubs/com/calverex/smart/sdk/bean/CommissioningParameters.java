/* Stand-in for the device SDK's Matter commission request (Matter host). */
package com.calverex.smart.sdk.bean;

import com.calverex.sdk.matter.activator.SetupPayload;

public class CommissioningParameters {
    public long spaceId;
    public ConnectResult connectResult;
    public SetupPayload setupPayload;
    public String token;
    public long timeOut;
    public String ssid;
    public String password;
    public String gwId;

    public static class Builder {
        private final CommissioningParameters p = new CommissioningParameters();

        public Builder spaceId(long v) { p.spaceId = v; return this; }

        public Builder connectDeviceResult(ConnectResult v) { p.connectResult = v; return this; }

        public Builder setupPayload(SetupPayload v) { p.setupPayload = v; return this; }

        public Builder token(String v) { p.token = v; return this; }

        public Builder timeOut(long v) { p.timeOut = v; return this; }

        public Builder ssid(String v) { p.ssid = v; return this; }

        public Builder password(String v) { p.password = v; return this; }

        public Builder gwId(String v) { p.gwId = v; return this; }

        public CommissioningParameters build() { return p; }
    }
}
