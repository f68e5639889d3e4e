/*
 * Page load timing of the mini-apps: start and end times per mini-app, the home page start, and
 * load delays per "<miniAppId><pagePath>"; report logs the load time of a page once both ends are known.
 */
package unnamed

import android.content.Context

class LoadTimeRecorder {
    private val startTimes = HashMap<String?, Long>()
    private val endTimes = HashMap<String?, Long>()
    private val homePageStarts = HashMap<String?, Long>()
    val loadDelays = HashMap<String, Long>()

    fun setStartTime(time: Long, miniAppId: String?) {
        startTimes[miniAppId] = time
    }

    fun setEndTime(time: Long, miniAppId: String?) {
        endTimes[miniAppId] = time
    }

    fun recordHomePageStart(time: Long, miniAppId: String?) {
        homePageStarts[miniAppId] = time
    }

    fun recordLoadDelay(delay: Long, key: String) {
        loadDelays[key] = delay
    }

    fun report(context: Context, scene: Any?, miniAppId: String?, pagePath: String) {
        val start = homePageStarts[miniAppId] ?: startTimes[miniAppId] ?: 0L
        if (start <= 0L) return
        val end = endTimes[miniAppId]?.takeIf { it > 0L } ?: System.currentTimeMillis()
        GZLLog.i(
            "LoadTimeRecorder",
            "page load: app=$miniAppId, path=$pagePath, scene=$scene, cost=${end - start}ms, delay=${loadDelays["$miniAppId$pagePath"]}"
        )
    }

    companion object {
        @JvmStatic
        val instance = LoadTimeRecorder()
    }
}
