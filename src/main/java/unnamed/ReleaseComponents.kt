/*
 * Release of a removed page: its native-layer components leave the window's registry and the
 * activity's lifecycle, and its renderer (web page) is destroyed and dropped by the mini-app.
 */
package unnamed

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenlanex.smart.gzlminiapp.core.api.IWebViewPage
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.difflayer.DiffLayerBasicEventHandler

class ReleaseComponents(
    private val miniApp: MiniApp,
    private val page: LifecycleObserver?,
    private val registry: DiffLayerBasicEventHandler.PageRegistry?,
    private val pageId: String
) : () -> Unit {
    override fun invoke() {
        registry?.removePage(pageId)
        if (page != null) (miniApp.getActivity() as? LifecycleOwner)?.lifecycle?.removeObserver(page)
    }
}

class ReleaseRenderer(private val miniApp: MiniApp, private val pageId: String, private val webViewPage: IWebViewPage?) :
    () -> Unit {
    override fun invoke() {
        webViewPage?.destroy()
        miniApp.pageManager.removePage(pageId)
        miniApp.pageViewProvider.removePage(pageId)
    }
}
