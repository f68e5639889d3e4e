/*
 * Inflates a layout into a parent; paramName names the parent for messages.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ViewInflater {
    @JvmStatic
    fun inflate(layout: Int, parent: ViewGroup, root: ViewGroup?, paramName: String, attach: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, root, attach)
}
