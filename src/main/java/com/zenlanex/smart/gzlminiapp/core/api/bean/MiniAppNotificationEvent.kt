/*
 * Gives access to a ThingLiveData stream that carries NotificationPayload values.
 */
package com.zenlanex.smart.gzlminiapp.core.api.bean

import com.calverex.android.eventbus.ThingLiveData
import unnamed.NotificationPayload

interface MiniAppNotificationEvent {
    fun getEventLiveData(): ThingLiveData<NotificationPayload>
}
