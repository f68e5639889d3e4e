/*
 * One camera of a multi-camera view.
 */
package com.calverex.smart.ipc.camera.multi.camera.bean;

public class MultiCameraBean {
}
