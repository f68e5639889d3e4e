/* Event-bus channel: the id of a page whose diff layer (native components under the web page) was enabled. */
package com.zenlanex.smart.gzlminiapp.core.event

import com.calverex.android.eventbus.ThingLiveData

interface PageDiffLayerEnableEvent {
    fun a(): ThingLiveData<String>
}
