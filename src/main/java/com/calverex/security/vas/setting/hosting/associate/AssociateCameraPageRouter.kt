/*
 * Contract for opening guide, camera-list and camera-settings pages by device id, or closing the
 * page.
 */
package com.calverex.security.vas.setting.hosting.associate

/**
 * Navigation and close behavior for associate-camera steps.
 */
interface AssociateCameraPageRouter {
    fun openAssociateGuide(deviceId: String)
    fun openCameraList(deviceId: String)
    fun openCameraSettings(cameraDeviceId: String)
    fun closePage()
}
