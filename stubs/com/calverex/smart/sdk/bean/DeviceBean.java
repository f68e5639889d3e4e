/*
 * Stand-in for the device SDK's device bean (device cloud host); a type only.
 */
package com.calverex.smart.sdk.bean;

public class DeviceBean {
}
