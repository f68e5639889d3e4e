/*
 * Follows how the device is held while the photo screen previews: the nearest right angle becomes
 * the screen's rotation, its icons turn to stay upright, and captures take that rotation.
 */
package unnamed

import android.view.OrientationEventListener
import com.calverex.smart.take.photo.TakePhotoActivity

class PhotoOrientationListener(private val activity: TakePhotoActivity) : OrientationEventListener(activity) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        val snapped = (orientation + 45) / 90 % 4 * 90
        if (snapped == activity.rotation) return
        activity.rotation = snapped
        if (!activity.isCaptured) activity.rotateIcons(snapped)
    }
}
