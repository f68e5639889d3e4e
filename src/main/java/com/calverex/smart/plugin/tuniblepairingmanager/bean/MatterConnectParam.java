/*
 * The request of a Matter connect.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.bean;


public class MatterConnectParam {
    public long homeId;
    public String gwId;
}
