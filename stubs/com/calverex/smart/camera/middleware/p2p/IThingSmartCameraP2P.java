/*
 * Stand-in for the camera SDK's P2P camera contract (camera SDK, can't run here); its callers only pass the type on.
 */
package com.calverex.smart.camera.middleware.p2p;

public interface IThingSmartCameraP2P<T> {
}
