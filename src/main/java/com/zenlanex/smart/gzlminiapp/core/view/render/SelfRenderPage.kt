/*
 * A natively rendered page of a mini-app: its render view, and its load state (null before the
 * first load, false while loading, then the result). The listener hears the result.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render

import com.zenlanex.smart.gzlminiapp.core.app.MiniApp

class SelfRenderPage(val pageId: String?, val selfRenderView: SelfRenderView?) {
    private var listener: OnPageLoadListener? = null
    private var finished: Boolean? = null

    fun setOnPageLoadListener(listener: OnPageLoadListener?) {
        this.listener = listener
    }

    fun isPageFinished(): Boolean? = finished

    fun isContentLoaded(): Boolean = finished == true

    fun onThemeChanged(dark: Boolean) {
        selfRenderView?.setDarkMode(dark)
    }

    fun loadPage(miniApp: MiniApp?, pageId: String?, pagePath: String?, ready: Boolean) {
        val view = selfRenderView ?: return
        finished = false
        view.miniApp = miniApp
        view.render(pagePath, ready) { success ->
            finished = success
            listener?.onPageFinished(success)
        }
    }
}
