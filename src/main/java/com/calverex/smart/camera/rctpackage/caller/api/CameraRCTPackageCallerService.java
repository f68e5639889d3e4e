/*
 * Abstract service that supplies the camera React Native package and decides whether a category
 * code counts as IPC.
 */
package com.calverex.smart.camera.rctpackage.caller.api;

import com.facebook.react.ReactPackage;

import unnamed.BaseService;

public abstract class CameraRCTPackageCallerService extends BaseService {

    public abstract ReactPackage createCameraRCTPackage();

    public abstract boolean isIPCCategory(String categoryCode);
}
