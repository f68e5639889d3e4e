/*
 * Stand-in for the single-device pairing flow (BLE pairing host). On the main thread it asks the
 * caller's guard, then hands the device and how to pair it to the pairing host (here: kept in
 * started) and reports whether pairing started.
 */
package unnamed

import android.content.Context
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.ui.kit.singlepair.SinglePairTargetRouter

internal class SinglePairRouteTask(
    val context: Context,
    val guard: SinglePairTargetRouter.RouteGuard?,
    val callback: SinglePairTargetRouter.RouteCallback?,
    val device: ThingActivatorScanDeviceBean,
    val target: SinglePairTargetRouter.Target,
    val support5G: Boolean,
) : Runnable {
    override fun run() {
        val proceed = guard?.canProceed() ?: true
        if (proceed) started.add(this)
        callback?.onResult(proceed)
    }

    companion object {
        val started = ArrayList<SinglePairRouteTask>()
    }
}
