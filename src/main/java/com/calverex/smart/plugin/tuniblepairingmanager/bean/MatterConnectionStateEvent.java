/*
 * The state event of a Matter activation.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.bean;

import java.util.ArrayList;

/**
 * Public fields carry one Matter activation update: the device's uuid, id, name, icon and pid; the
 * stage and state reached; an error code and message; success and retry flags; and a Wi-Fi list.
 */
public class MatterConnectionStateEvent {
    public String uuid;
    public String deviceId;
    public String name;
    public String iconUrl;
    public String pid;
    public String errorMessage;
    public int configStage;
    public int state;
    public int matterDeviceType;
    public int errorCode;
    public boolean success;
    public boolean canRetry;
    public ArrayList<WiFiInfo> wifiList;
}
