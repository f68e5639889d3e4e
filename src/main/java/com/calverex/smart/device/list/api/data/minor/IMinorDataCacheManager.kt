/*
 * Manages per-class caches of minor device data that are looked up by class and string id. It also
 * takes home-item updates and registers data callbacks and state listeners.
 */
package com.calverex.smart.device.list.api.data.minor

import com.calverex.smart.device.list.api.bean.ui.HomeItemUIBean
import unnamed.MinorDataCallback

interface IMinorDataCacheManager {

    /**
     * The type bound ties each cache to its class, but getCache returns Any?, so callers must cast
     * the result.
     */
    fun <T : Any> registerCache(cls: Class<T>, cache: IMinorDataCache<T>)

    fun getCache(cls: Class<*>, id: String): Any?

    fun updateHomeItem(homeItemUIBean: HomeItemUIBean, clear: Boolean?)

    fun registerDataCallback(uploadEvent: MinorDataCallback)

    fun addStateChangeListener(listener: IMinorDataStateChangeListener)
}
