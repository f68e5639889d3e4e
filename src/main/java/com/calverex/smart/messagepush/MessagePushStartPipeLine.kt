/*
 * Runs a startup step that, only when the launcher agent check passes, connects message-push and
 * scene features to Bluetooth. It first passes the shared BlueServiceImpl's listener to the
 * BlueCommonService found through the service locator, and gives the Bluetooth service a new
 * TimeChangeService. When the scene resource flag is true, it attaches the shared SceneService's
 * BLE IoT listener to that service's BLE manager. Last, it starts the StockService if one is
 * registered.
 */
package com.calverex.smart.messagepush

import com.calverex.smart.R
import com.calverex.smart.android.ble.IThingBleManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.common.utils.ThingUtil
import com.calverex.smart.api.start.AbstractPipeLineRunnable
import com.calverex.smart.api.start.LauncherApplicationAgent
import com.calverex.smart.bluet.api.BlueCommonService
import com.calverex.smart.messagepush.api.StockService
import com.calverex.smart.messagepush.service.TimeChangeService
import unnamed.AppContextHolder
import unnamed.BlueServiceHolder
import unnamed.BlueServiceImpl
import unnamed.SceneBleListener
import unnamed.SceneLogger
import unnamed.SceneService
import unnamed.SceneServiceHolder
import unnamed.ServiceLocator

class MessagePushStartPipeLine : AbstractPipeLineRunnable() {

    override fun run() {
        if (LauncherApplicationAgent.getInstance().isMainProcess()) {
            L.i("AIBUDS_MessagePush_TAG", "MessagePushStartPipeLine startService")
            val blueService: BlueServiceImpl = BlueServiceHolder.instance
            L.i("AIBUDS_MessagePush_TAG", "mBlueServiceImpl start add Listener")
            val blueCommonService =
                ServiceLocator.getInstance().findService(BlueCommonService::class.java.name) as BlueCommonService?
            if (blueCommonService != null) {
                // The listener hand-off and the TimeChangeService creation both happen only when
                // the common service is found, so without it the Bluetooth service gets no new
                // time service.
                blueCommonService.addListener(blueService.blueListener)
                blueService.timeChangeService = TimeChangeService()
            }

            // boolean resource flag telling whether scenes are supported
            val isSceneSupport = ThingUtil.getSystemApp().resources.getBoolean(R.bool.messagepush_scene_support)
            SceneLogger.log("isSceneSupport:", "AIBUDS_SceneController", isSceneSupport)
            if (isSceneSupport) {
                val sceneService: SceneService = SceneServiceHolder.instance
                L.i("AIBUDS_SceneService", "registerBleIotData")
                // The listener is created once and then reused, so a repeat run registers the same
                // instance instead of building a new one.
                if (sceneService.bleIotListener == null) {
                    sceneService.bleIotListener = SceneBleListener(sceneService)
                }
                val listener = sceneService.bleIotListener
                if (listener != null) {
                    // With no BLE manager the listener still exists but is never registered.
                    val bleManager: IThingBleManager? = sceneService.bleManager
                    bleManager?.registerBleIotListener(listener)
                }
            }
            val stockService = AppContextHolder.findService(StockService::class.java.name) as StockService?
            stockService?.start()
        }
    }

}
