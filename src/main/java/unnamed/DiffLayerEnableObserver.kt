/* Observer of the diff-layer enable channel: hands each page id to its handler. The id tells apart the observers that one fragment creates. */
package unnamed

import androidx.lifecycle.Observer

class DiffLayerEnableObserver(private val handler: DiffLayerEnableHandler, val id: Int) : Observer<String> {
    override fun onChanged(value: String) = handler(value)
}
