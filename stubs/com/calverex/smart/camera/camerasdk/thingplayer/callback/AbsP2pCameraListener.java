/*
 * Stand-in for the camera SDK's P2P camera listener (camera SDK, can't run here).
 */
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public abstract class AbsP2pCameraListener {
}
