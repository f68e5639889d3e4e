/* Closes a container opened from a device panel when that panel closes. */
package unnamed

import android.app.Activity
import androidx.lifecycle.Observer

class PanelEventHandler(private val activity: Activity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (!activity.isFinishing) activity.finish()
    }
}
