/*
 * A data point as a device-list item shows it.
 */
package com.calverex.smart.device.list.api.bean;

public class ClientDpUiBean {
}
