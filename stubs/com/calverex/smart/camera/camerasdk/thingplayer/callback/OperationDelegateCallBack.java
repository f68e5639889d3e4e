// Stand-in: the camera SDK's operation result callback: the camera SDK can't run here, and its callers only pass the type on.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface OperationDelegateCallBack {
}
