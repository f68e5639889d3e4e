/*
 * Stand-in for the AI agent host screen (the agent service can't run here). A subclass names its
 * agent mode, arguments and title; the screen shows the title and starts an agent session whose
 * scene flow and state the subclass may collect.
 */
package unnamed

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class AgentActivity : FragmentActivity() {
    private val viewModel = AgentViewModel()

    open fun agentMode(): Int = 0

    open fun agentArguments(): Bundle = Bundle()

    open fun titleRes(): Int = 0

    fun agentViewModel(): AgentViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.arguments = agentArguments()
        viewModel.mode = agentMode()
        setContentView(TextView(this).apply { if (titleRes() != 0) setText(titleRes()) })
    }

    /** An agent session: started once; the agent emits the scenes it builds and its state. */
    class AgentViewModel : ViewModel() {
        var mode = 0
        var arguments = Bundle()
        val sceneFlow = MutableSharedFlow<Any>()
        val sceneState = MutableStateFlow(STATE_IDLE)

        fun start() {
            sceneState.value = STATE_STARTED
        }

        companion object {
            const val STATE_IDLE = 0
            const val STATE_STARTED = 1
        }
    }
}
