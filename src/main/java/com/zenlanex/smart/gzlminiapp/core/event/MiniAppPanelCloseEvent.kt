/* Event: the device panel that opened a mini-app was closed. */
package com.zenlanex.smart.gzlminiapp.core.event

import com.calverex.android.eventbus.ThingLiveData

interface MiniAppPanelCloseEvent {
    fun a(): ThingLiveData<Any?>
}
