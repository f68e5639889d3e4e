/*
 * Starts the photo screen's scan line sweeping down its parent and back, until the screen pauses.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.calverex.smart.take.photo.TakePhotoActivity

class ScanAnimationRunnable(
    private val parent: View,
    private val line: View,
    private val activity: TakePhotoActivity
) : Runnable {
    override fun run() {
        line.visibility = View.VISIBLE
        activity.scanAnimator?.cancel()
        activity.scanAnimator = ObjectAnimator.ofFloat(line, View.TRANSLATION_Y, 0f, (parent.height - line.height).toFloat()).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }
}
