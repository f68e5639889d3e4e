/* Passes a board event to the page fragment that subscribed. The id tells apart the handlers that one fragment creates. */
package unnamed

import com.zenlanex.smart.gzlminiapp.core.view.render.ui.GZLContainerBaseFragment

class BoardEventHandler(private val fragment: GZLContainerBaseFragment, val id: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) = fragment.handleBoardEvent(event)
}
