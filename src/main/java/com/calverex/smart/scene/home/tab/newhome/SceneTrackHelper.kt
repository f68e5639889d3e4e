/*
 * Sends a tracking event of the scene home to the log.
 */
package com.calverex.smart.scene.home.tab.newhome

import com.calverex.smart.android.common.utils.L

object SceneTrackHelper {
    fun track(eventId: String, params: Map<String, Any>) = L.i("SceneTrack", "$eventId $params")
}
