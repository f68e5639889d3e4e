/*
 * Timing of the mini-app web pages, by the key that the web fragment passes as pageId (its window
 * key, the miniAppId): when the entry page became ready and when loading started and ended;
 * trackTab logs a shown tab page with those times.
 */
package unnamed

import android.content.Context
import com.calverex.smart.android.common.utils.L

class PageTimingTracker {
    private val readyTimes = HashMap<String?, Long>()
    private val startTimes = HashMap<String?, Long>()
    private val endTimes = HashMap<String?, Long>()

    fun trackPageReady(time: Long, pageId: String?) {
        readyTimes[pageId] = time
    }

    fun trackStart(time: Long, pageId: String?) {
        startTimes[pageId] = time
    }

    fun trackEnd(time: Long, pageId: String?) {
        endTimes[pageId] = time
    }

    fun trackTab(context: Context, trackType: Any?, pageId: String?, url: String) {
        L.i(
            TAG,
            "tab page shown: type=$trackType, page=$pageId, url=$url, ready=${readyTimes[pageId]}, " +
                "start=${startTimes[pageId]}, end=${endTimes[pageId]}"
        )
    }

    companion object {
        private const val TAG = "PageTimingTracker"

        @JvmStatic
        val instance = PageTimingTracker()
    }
}
