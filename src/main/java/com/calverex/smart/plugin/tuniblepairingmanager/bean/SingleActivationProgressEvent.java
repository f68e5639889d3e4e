/*
 * The progress event of a single-protocol activation.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.bean;

public class SingleActivationProgressEvent {
    public String uuid;
    public String stage;
    public String status;
    public Integer percent;
}
