/*
 * Collects the agent's state for the new-automation screen and logs each change.
 */
package com.calverex.smart.scene.construct.guide

import com.calverex.smart.android.common.utils.L

class SceneStateCollector(private val activity: NewConstructAutomationActivity) {
    suspend fun collect() {
        activity.agentViewModel().sceneState.collect { L.i("NewConstructAutomation", "agent state: $it") }
    }
}
