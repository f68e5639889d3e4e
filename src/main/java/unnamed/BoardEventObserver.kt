/* Observer of the board event channel: hands each event to its handler. The id tells apart the observers that one fragment creates. */
package unnamed

import androidx.lifecycle.Observer

class BoardEventObserver(private val handler: BoardEventHandler, val id: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = handler(value)
}
