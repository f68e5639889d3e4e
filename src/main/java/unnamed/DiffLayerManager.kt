/*
 * Same-layer rendering of native views inside web pages. When enabled, a container's title bar
 * and page card are attached to it: the card shows and the title bar gives way to the pages' own
 * bars. Nothing here enables it, so the container shows its card the plain way.
 */
package unnamed

import android.view.View
import androidx.cardview.widget.CardView

class DiffLayerManager {
    val enabled: Boolean = false

    fun attach(titleBar: View, container: CardView, miniAppId: String?, extraId: String?) {
        titleBar.visibility = View.GONE
        container.visibility = View.VISIBLE
    }

    companion object {
        private val instance = DiffLayerManager()

        @JvmStatic
        fun getInstance(): DiffLayerManager = instance
    }
}
