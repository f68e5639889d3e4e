/*
 * One call of the call module.
 */
package com.calverex.smart.call.module.api.bean;

public class ThingCall {
}
