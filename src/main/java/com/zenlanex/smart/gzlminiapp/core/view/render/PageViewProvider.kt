/*
 * Keeps a mini-app's natively rendered pages by page id, creating each on first request with a
 * render view in the activity that the mini-app is bound to.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render

import com.zenlanex.smart.gzlminiapp.core.app.MiniApp

open class PageViewProvider(private val miniApp: MiniApp) {
    private val pages = HashMap<String, SelfRenderPage>()

    /**
     * The page for pageId. A page that isn't there yet is created unless preload is set; a
     * self-render page gets a render view, which needs a bound activity.
     */
    open fun obtainPage(pageId: String?, preload: Boolean, selfRender: Boolean): SelfRenderPage? {
        if (pageId == null) return null
        pages[pageId]?.let { return it }
        if (preload) return null
        val activity = miniApp.getActivity() ?: return null
        val view = if (selfRender) SelfRenderView(activity) else null
        return SelfRenderPage(pageId, view).also { pages[pageId] = it }
    }

    fun removePage(pageId: String) {
        pages.remove(pageId)
    }
}
