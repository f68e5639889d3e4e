/*
 * A room as the device list shows it.
 */
package com.calverex.smart.device.list.api.bean;

public class RoomUIBean {
}
