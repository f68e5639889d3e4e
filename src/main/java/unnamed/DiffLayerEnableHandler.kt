/*
 * When the diff layer of this fragment's page is enabled, its container turns transparent, so the
 * native components laid under the web page show through.
 */
package unnamed

import android.graphics.Color
import com.zenlanex.smart.gzlminiapp.core.view.render.ui.GZLContainerBaseFragment

class DiffLayerEnableHandler(private val fragment: GZLContainerBaseFragment) : (String) -> Unit {
    override fun invoke(pageId: String) {
        if (pageId == fragment.getPageParams().pageId) {
            fragment.setContainerBackground(Color.TRANSPARENT)
        }
    }
}
