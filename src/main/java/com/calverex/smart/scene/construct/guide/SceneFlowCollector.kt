/*
 * Collects the scenes that the agent builds for the new-automation screen and logs each one.
 */
package com.calverex.smart.scene.construct.guide

import com.calverex.smart.android.common.utils.L

class SceneFlowCollector(private val activity: NewConstructAutomationActivity) {
    suspend fun collect() {
        activity.agentViewModel().sceneFlow.collect { L.i("NewConstructAutomation", "scene built: $it") }
    }
}
