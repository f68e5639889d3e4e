/*
 * The panel device screen's model: the devices (state), messages to show (events) and the end of
 * a save (result). UpdateOrder saves the order through the repository.
 */
package com.calverex.smart.device.list.management.panel

import androidx.lifecycle.ViewModel
import com.calverex.smart.home.adv.api.bean.PanelDeviceItemUIBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.PanelDeviceManagementRepository

class PanelDeviceManagementViewModel(private val repository: PanelDeviceManagementRepository) : ViewModel() {
    val state = MutableStateFlow(repository.panelDevices())
    val events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val result = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun dispatch(action: PanelDeviceAction) {
        when (action) {
            is PanelDeviceAction.UpdateOrder -> {
                val error = repository.updateOrder(action.groupId, action.items.map { it.panelDeviceId })
                if (error != null) {
                    events.tryEmit(error)
                } else {
                    state.value = action.items
                    result.tryEmit(Unit)
                }
            }
        }
    }
}

/** Puts each device list of the model into the grid. */
class PanelStateCollector(
    private val activity: PanelDeviceManagementActivity, private val completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.viewModel.state.collect { items: List<PanelDeviceItemUIBean> ->
            activity.adapter.items = ArrayList(items)
            activity.adapter.notifyDataSetChanged()
        }
    }
}

/** Closes the screen once the order is saved. */
class PanelResultCollector(
    private val activity: PanelDeviceManagementActivity, private val completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.viewModel.result.collect { activity.exitActivity() }
    }
}
