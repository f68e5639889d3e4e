/*
 * A tip that the home device list hides.
 */
package com.calverex.smart.device.list.api.bean.ui;

public class HomeUIHideTip {
}
