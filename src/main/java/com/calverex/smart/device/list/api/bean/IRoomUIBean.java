/*
 * A room section of the device list.
 */
package com.calverex.smart.device.list.api.bean;

public interface IRoomUIBean {
}
