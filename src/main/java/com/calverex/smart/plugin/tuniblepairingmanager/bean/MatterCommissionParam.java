/*
 * The request of a Matter commission.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.bean;


public class MatterCommissionParam {
    public String ssid;
    public String pwd;
    public String gwId;
    public Integer timeout;
    public long homeId;
}
