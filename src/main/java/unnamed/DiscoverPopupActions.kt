/*
 * Actions of the devices-found popup: the delayed first show (which starts the single-device
 * countdown) and the add button, which adds the one device shown.
 */
package unnamed

import android.view.View
import com.calverex.smart.activator.ui.kit.dialog.discover.DiscoverPopupController
import com.calverex.smart.activator.ui.kit.dialog.discover.DiscoverPopupState
import com.calverex.smart.activator.ui.kit.dialog.discover.DiscoverPopupStateFactory

class ShowRunnable(private val controller: DiscoverPopupController, private val flags: Int) : Runnable {
    override fun run() { with(controller) {
        if (isPaused || !isViewAvailable()) return
        state = DiscoverPopupStateFactory.fromTargetIds(devices.map { it.uniqueId })
        if (state is DiscoverPopupState.Single) {
            isCountdownActive = true
            handler.postDelayed(countdownRunnable, 1000)
        }
        refreshUi()
    } }
}

class ControllerClickListener(private val controller: DiscoverPopupController, private val flags: Int) : View.OnClickListener {
    override fun onClick(v: View?) { with(controller) {
        val target = (state as? DiscoverPopupState.Single)?.targetId ?: devices.singleOrNull()?.uniqueId ?: return
        if (startAdding()) callback.onAddDevice(target)
    } }
}
