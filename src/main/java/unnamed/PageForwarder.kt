/*
 * Hands a screen's result on to the page that the caller named, through the route table.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

object PageForwarder {
    @JvmStatic
    fun forward(activity: Activity, resultCode: Int, extra: ResultExtra, page: String) {
        val bundle = Bundle()
        bundle.putInt("resultCode", resultCode)
        bundle.putString(extra.key, extra.value)
        RouteNavigator.route(activity, page, bundle, -1)
    }
}
