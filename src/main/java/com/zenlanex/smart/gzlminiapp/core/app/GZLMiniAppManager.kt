/*
 * Holds the running mini-apps and their container windows. Everything is keyed by the window key:
 * extraId when it is non-empty, otherwise miniAppId.
 */
package com.zenlanex.smart.gzlminiapp.core.app

import android.app.Activity
import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap

class GZLMiniAppManager private constructor() {
    val miniAppMap: MutableMap<String, MiniApp> = ConcurrentHashMap()
    /** The container activity of each window. */
    val containerMap: MutableMap<String, Activity> = ConcurrentHashMap()
    /** The saved page state of each window's container. */
    val containerStateMap: MutableMap<String, Bundle> = ConcurrentHashMap()

    fun addMiniApp(miniApp: MiniApp) {
        windowKey(miniApp.miniAppId, miniApp.extraId)?.let { miniAppMap[it] = miniApp }
    }

    fun getMiniApp(miniAppId: String?, extraId: String?): MiniApp? = windowKey(miniAppId, extraId)?.let { miniAppMap[it] }

    companion object {
        private val instance = GZLMiniAppManager()

        @JvmStatic
        fun getInstance(): GZLMiniAppManager = instance

        @JvmStatic
        fun windowKey(miniAppId: String?, extraId: String?): String? =
            if (extraId.isNullOrEmpty()) miniAppId?.ifEmpty { null } else extraId
    }
}
