/* Stand-in for the device panel host's service (the device panels are not here). */
package com.calverex.smart.panelcaller.api

import android.app.Activity
import unnamed.BaseService

abstract class AbsPanelCallerService : BaseService() {
    abstract fun goPanelWithCheckAndTip(activity: Activity, devId: String)
}
