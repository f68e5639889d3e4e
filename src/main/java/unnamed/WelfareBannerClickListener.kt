/*
 * Opens the welfare mini-app when the welfare banner is tapped.
 */
package unnamed

import android.view.View

class WelfareBannerClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        RouteNavigator.openUrl(v.context, "thingSmart://miniApp?uniqueCode=MINI_APP_UNIQUE_CODE")
    }
}
