// Stand-in: the camera SDK's P2P camera contract: the camera SDK can't run here, and its callers only pass the type on.
package com.calverex.smart.camera.middleware.p2p;

public interface IThingSmartCameraP2P<T> {
}
