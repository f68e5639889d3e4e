/* Back press while an overlay is shown hides the overlay. */
package unnamed

import androidx.activity.OnBackPressedCallback
import com.calverex.smart.a2ui.A2UILynxOverlay

class BackCallback(private val overlay: A2UILynxOverlay) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        overlay.setOverlayVisible(false)
    }
}
