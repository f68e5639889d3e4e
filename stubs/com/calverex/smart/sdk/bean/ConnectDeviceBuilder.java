/*
 * Stand-in for the device SDK's ConnectDeviceBuilder (Matter pairing host); a type only.
 */
package com.calverex.smart.sdk.bean;

public class ConnectDeviceBuilder {
}
