/* Event: the app theme changed between light and dark. */
package com.zenlanex.smart.gzlminiapp.core.event

import com.calverex.android.eventbus.ThingLiveData

interface IThemeChangeEvent {
    fun a(): ThingLiveData<ThemeChangeModel>
}
