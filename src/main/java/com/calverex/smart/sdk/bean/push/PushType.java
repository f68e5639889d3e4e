/*
 * Kind of a push message.
 */
package com.calverex.smart.sdk.bean.push;

public enum PushType {
}
