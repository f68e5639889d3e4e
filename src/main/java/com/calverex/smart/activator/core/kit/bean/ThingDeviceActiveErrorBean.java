/*
 * ThingDeviceActiveErrorBean: an activation type that the pairing contracts name; it carries no members here.
 */
package com.calverex.smart.activator.core.kit.bean;

public class ThingDeviceActiveErrorBean {
}
