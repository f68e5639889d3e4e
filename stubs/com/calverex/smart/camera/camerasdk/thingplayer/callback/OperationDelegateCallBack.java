/*
 * Stand-in for the camera SDK's operation result callback (camera SDK, can't run here); its callers only pass the type on.
 */
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface OperationDelegateCallBack {
}
