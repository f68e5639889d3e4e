/*
 * Shared collection of realtime-summary refresh callbacks; CopyOnWriteArrayList lets threads add
 * or remove while others iterate.
 */
package unnamed

import com.calverex.smart.earphone.enhance.api.listener.IRealtimeSummaryRefreshCallback
import java.util.concurrent.CopyOnWriteArrayList

object RealtimeSummaryCallbacks {
    val callbacks: MutableCollection<IRealtimeSummaryRefreshCallback> = CopyOnWriteArrayList()
}
