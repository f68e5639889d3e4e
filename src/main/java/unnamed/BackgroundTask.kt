/*
 * The task TaskReportManager posts when the last started activity stops: once it runs, the app is
 * in the background and the listener hears of it.
 */
package unnamed

import com.calverex.smart.intelligence_bridge.utils.TaskReportManager

class BackgroundTask : Runnable {
    override fun run() {
        TaskReportManager.isForeground = false
        TaskReportManager.pendingBackgroundTask = null
        TaskReportManager.appStateListener?.onBackground()
    }
}
