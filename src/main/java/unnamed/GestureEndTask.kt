/*
 * GL-thread step at the end of a pinch: ends the gesture, raises the given pending flags (4: rebase
 * the sensor base) and lifts the gyro suppression.
 */
package unnamed

import com.calverex.smart.vr.render.view.VRFisheyeView

class GestureEndTask(private val view: VRFisheyeView, private val flags: Int) : Runnable {
    override fun run() {
        val renderer = view.mRenderer
        renderer.endGesture()
        renderer.pendingFlags = renderer.pendingFlags or flags
        renderer.gyroSuppressed = false
    }
}
