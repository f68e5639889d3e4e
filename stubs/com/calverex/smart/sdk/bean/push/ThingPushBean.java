/*
 * Stand-in for the device SDK's push message bean (push vendor host); a type only.
 */
package com.calverex.smart.sdk.bean.push;

public class ThingPushBean {
}
