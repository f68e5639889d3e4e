/*
 * Process-wide folder-change callbacks; FolderListener successes call notify, which tells each
 * callback in registration order.
 */
package unnamed

import com.calverex.smart.earphone.enhance.api.bean.FolderChangeEvent
import com.calverex.smart.earphone.enhance.api.listener.IFolderChangeCallback
import java.util.concurrent.CopyOnWriteArrayList

object FolderChangeCallbacks {
    /**
     * Iteration uses a snapshot, so callbacks may be added or removed during notify.
     */
    val callbacks: MutableCollection<IFolderChangeCallback> = CopyOnWriteArrayList()

    fun notify(event: FolderChangeEvent) = callbacks.forEach { it.onFolderChanged(event) }
}
