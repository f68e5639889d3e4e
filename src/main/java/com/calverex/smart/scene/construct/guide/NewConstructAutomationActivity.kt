/*
 * Configures an AgentActivity for agent mode 1 with a text-input argument bundle that uses one
 * agent identifier for the key and both sources. On creation it starts the agent view model and
 * launches two collectors bound to the activity lifecycle.
 */
package com.calverex.smart.scene.construct.guide

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.AgentActivity

@AndroidEntryPoint
class NewConstructAutomationActivity : AgentActivity() {
    private val titleResId = R.string.scene_new_construct_automation
    private val sceneAgentMode = 1

    override fun agentMode(): Int = sceneAgentMode

    override fun agentArguments(): Bundle {
        return bundleOf(
            "agentKey" to "agent_ai_scene",
            "agent_source" to "agent_ai_scene",
            "source" to "agent_ai_scene",
            "inputMode" to "text",
            "send" to "0"
        )
    }

    override fun titleRes(): Int {
        return titleResId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        agentViewModel().start()

        // Each collector runs in its own coroutine in lifecycleScope, so neither waits on the
        // other and both are cancelled when the activity is destroyed.
        lifecycleScope.launch { SceneFlowCollector(this@NewConstructAutomationActivity).collect() }
        lifecycleScope.launch { SceneStateCollector(this@NewConstructAutomationActivity).collect() }
    }
}
