/*
 * Shows each message of the panel device model as a toast.
 */
package unnamed

import com.calverex.smart.device.list.management.panel.PanelDeviceManagementActivity
import kotlinx.coroutines.CoroutineScope

class PanelEventCollector(
    private val activity: PanelDeviceManagementActivity, private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.events.collect { message ->
            GlobalToast(activity).apply { setMessage(message) }.show()
        }
    }
}
