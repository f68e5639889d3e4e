/*
 * Records the photo screen's events (the statistics service is not part of this build: logged).
 */
package unnamed

import com.calverex.smart.android.common.utils.L

object TakePhotoTracker {
    @JvmStatic
    fun track(bizSource: String, event: String, value: String) {
        L.i("TakePhotoTracker", "bizSource=$bizSource event=$event value=$value")
    }
}
