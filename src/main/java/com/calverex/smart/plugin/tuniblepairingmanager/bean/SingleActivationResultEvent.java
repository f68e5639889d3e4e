/*
 * The result event of a single-protocol activation.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.bean;

/**
 * Public fields carry one outcome: the device's ids, name and icon, an error stage and code, and
 * flags for success, retry and automatic reset.
 */
public class SingleActivationResultEvent {
    public String uuid;
    public String deviceId;
    public String name;
    public String iconUrl;
    public String pid;
    public String errorStage;
    public int errorCode;
    public boolean success;
    public boolean canRetry;
    public boolean canAutoReset;
}
