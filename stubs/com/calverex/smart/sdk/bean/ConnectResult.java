/*
 * Stand-in for the device SDK's ConnectResult (Matter pairing host); a type only.
 */
package com.calverex.smart.sdk.bean;

public class ConnectResult {
}
