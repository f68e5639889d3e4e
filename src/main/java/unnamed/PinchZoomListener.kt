/*
 * Pinching the photo preview scales the zoom ratio.
 */
package unnamed

import android.view.ScaleGestureDetector
import com.calverex.smart.take.photo.TakePhotoActivity

class PinchZoomListener(private val activity: TakePhotoActivity) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // With no camera control there is nothing to zoom; returning false lets the detector keep
        // adding up the scale until an event is handled.
        if (activity.cameraControl == null) return false
        // scaleFactor is the change since the last scale event, so it multiplies the current
        // ratio: a ratio of 2.0 with a factor of 1.1 asks for 2.2.
        activity.setZoomAndRefresh(activity.zoomState.currentRatio * detector.scaleFactor)
        return true
    }
}
