/* For immersive pages: keeps the view's original padding when insets arrive, so content stays under the status bar. */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class StatusBarInsetsListener(view: View) : OnApplyWindowInsetsListener {
    private val left = view.paddingLeft
    private val top = view.paddingTop
    private val right = view.paddingRight
    private val bottom = view.paddingBottom

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.setPadding(left, top, right, bottom)
        return insets
    }
}
