/*
 * The cloud client of the realtime summaries of a recording.
 */
package unnamed

import com.calverex.smart.android.network.Business

class RealtimeSummaryApi : Business() {
    val apiName = "m.wearable.audio.realtime.summary.list"
}
