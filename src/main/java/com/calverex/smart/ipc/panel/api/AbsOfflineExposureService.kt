/*
 * Base service that is told when a device's offline state has been shown, and in which scene.
 */
package com.calverex.smart.ipc.panel.api

import unnamed.BaseService

/**
 * 设备离线露出服务。
 *
 * scene 取值见 SCENE_* 常量。
 */
abstract class AbsOfflineExposureService : BaseService() {

    /**
     * scene is a plain String, so nothing limits callers to the SCENE_ constants below.
     */
    abstract fun notifyOfflineShown(deviceId: String, scene: String)

    companion object {
        const val SCENE_PANEL_432 = "preview_432"
        const val SCENE_PANEL_MINI = "preview_mini"
        const val SCENE_HOME_CARD = "home_card"
        const val SCENE_PLAYBACK = "playBack"
        const val SCENE_SETTING = "ipc_setting"
    }
}
