/* An event-bus channel: live data that any thread may post to. */
package com.calverex.android.eventbus

import androidx.lifecycle.MutableLiveData

open class ThingLiveData<T> : MutableLiveData<T>()
