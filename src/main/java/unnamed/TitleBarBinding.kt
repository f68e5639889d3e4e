/* The container's title bar view. */
package unnamed

import android.view.View

class TitleBarBinding(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View): TitleBarBinding = TitleBarBinding(view)
    }
}
