/* Event: something happened on the mini-app board (menu panel); the payload is the board event. */
package com.zenlanex.smart.gzlminiapp.core.event

import com.calverex.android.eventbus.ThingLiveData

interface EventDefineOfGZLMiniAppBoardEvent {
    fun a(): ThingLiveData<Any>
}
