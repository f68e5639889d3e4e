/*
 * Native views layered with a mini-app's web pages: one registry per window (miniAppId, extraId),
 * holding by page the lifecycle observer of that page's native layer.
 */
package com.zenlanex.smart.gzlminiapp.core.difflayer

import androidx.lifecycle.LifecycleObserver
import java.util.concurrent.ConcurrentHashMap

class DiffLayerBasicEventHandler {

    class PageRegistry {
        private val pages = ConcurrentHashMap<String, LifecycleObserver>()

        fun getPage(page: String?): LifecycleObserver? = page?.let { pages[it] }

        fun putPage(page: String, observer: LifecycleObserver) {
            pages[page] = observer
        }

        fun removePage(page: String?) {
            page?.let { pages.remove(it) }
        }
    }

    companion object {
        private val registries = ConcurrentHashMap<String, PageRegistry>()

        private fun key(miniAppId: String?, extraId: String?) = "$miniAppId/${extraId.orEmpty()}"

        /** The window's registry, created on first use. */
        @JvmStatic
        fun getPageRegistry(miniAppId: String?, extraId: String?): PageRegistry? =
            miniAppId?.let { registries.getOrPut(key(it, extraId)) { PageRegistry() } }

        /** The window's registry if it has one. */
        @JvmStatic
        fun findPageRegistry(miniAppId: String?, extraId: String?): PageRegistry? = registries[key(miniAppId, extraId)]
    }
}
