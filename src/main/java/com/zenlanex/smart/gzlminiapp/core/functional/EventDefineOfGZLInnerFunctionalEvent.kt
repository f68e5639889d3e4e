/*
 * Inner events of function apps, each carrying the function key it is about: a function app was
 * switched in, a page of it should load, and its load state changed.
 */
package com.zenlanex.smart.gzlminiapp.core.functional

import com.calverex.android.eventbus.ThingLiveData

interface EventDefineOfGZLInnerFunctionalEvent {
    fun functionAppSwitch(): ThingLiveData<String>
    fun pageLoad(): ThingLiveData<String>
    fun functionState(): ThingLiveData<String>
}
