/*
 * Configures an AgentChatActivity for agent mode 0 with a text-input argument bundle whose agent
 * key and both source entries share one identifier. The title comes from a string resource.
 */
package com.calverex.smart.scene.construct.guide

import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AgentChatActivity

@AndroidEntryPoint
class NewConstructAppActivity : AgentChatActivity() {
    private val titleResId = R.string.scene_new_construct_app

    override fun agentMode(): Int = 0

    override fun agentArguments(): Bundle {
        return bundleOf(
            "agentKey" to "agent_ai_vibe_coding",
            "agent_source" to "agent_ai_vibe_coding",
            "source" to "agent_ai_vibe_coding",
            "inputMode" to "text",
            "send" to "0"
        )
    }

    override fun titleRes(): Int {
        return titleResId
    }
}
