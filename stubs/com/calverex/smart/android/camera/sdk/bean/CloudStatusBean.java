/*
 * Stand-in for the camera SDK's cloud-storage status bean (the camera cloud can't run here).
 */
package com.calverex.smart.android.camera.sdk.bean;

public class CloudStatusBean {
}
