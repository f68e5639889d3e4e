/*
 * An item (device or group) of the home device list.
 */
package com.calverex.smart.device.list.api.bean.ui;

public class HomeItemUIBean {
}
