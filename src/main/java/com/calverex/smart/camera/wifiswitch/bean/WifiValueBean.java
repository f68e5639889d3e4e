/*
 * One Wi-Fi entry shown by the Wi-Fi switch views.
 */
package com.calverex.smart.camera.wifiswitch.bean;

public class WifiValueBean {
}
