/*
 * Same-layer rendering of native views inside web pages. When enabled, a container's title bar
 * and page card are attached to it: the card shows, the title bar gives way to the pages' own
 * bars, and the card is kept by window (miniAppId/extraId).
 */
package unnamed

import android.view.View
import androidx.cardview.widget.CardView

class DiffLayerManager {
    var enabled: Boolean = false
    val containers: MutableMap<String, CardView> = HashMap()

    fun attach(titleBar: View, container: CardView, miniAppId: String?, extraId: String?) {
        titleBar.visibility = View.GONE
        container.visibility = View.VISIBLE
        containers["$miniAppId/${extraId.orEmpty()}"] = container
    }

    companion object {
        private val instance = DiffLayerManager()

        @JvmStatic
        fun getInstance(): DiffLayerManager = instance
    }
}
