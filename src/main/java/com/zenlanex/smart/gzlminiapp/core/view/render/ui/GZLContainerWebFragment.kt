/*
 * The mini-app's web page screen, which the container activity creates for every page that is not
 * rendered natively. Once its view exists it builds its content, the mini-app's web page for this
 * page id (a new one for the page url when the mini-app has none yet) wrapped in a frame inside the
 * swipe layout, records the page timing, injects the page's app-service js and, when its tab is the
 * shown one, starts loading the web page.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenlanex.smart.gzlminiapp.core.view.render.WebViewPage
import unnamed.LogLevel
import unnamed.PrefixedLogger

open class GZLContainerWebFragment : GZLContainerWebBaseFragment() {
    val logger = PrefixedLogger("GZLContainerWebFragment")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        onPrepare()
        loadPage()
        onTabActivatedCheck()
    }

    override fun initContent() {
        val app = miniApp ?: return
        val id = getPageParams().pageId ?: return
        val page = app.pageManager.getWebViewPage(id)
            ?: WebViewPage(requireContext(), getPageParams().pageUrl ?: return).also { app.pageManager.putWebViewPage(id, it) }
        webPage = page
        val webView = page.getWebView() ?: return
        val swipe = swipeLayout ?: return
        (webView.parent as? ViewGroup)?.removeView(webView)
        swipe.addView(FrameLayout(requireContext()).apply { addView(webView) })
        swipe.setTargetView(webView)
        attachedToContainer = true
    }

    override fun isEnabled(level: LogLevel): Boolean = logger.isEnabled(level)

    override fun logE(fmt: String) = logger.logE(fmt)

    override fun logW(fmt: String) = logger.logW(fmt)

    override fun logI(fmt: String) = logger.logI(fmt)

    override fun logD(fmt: String) = logger.logD(fmt)

    override fun logV(fmt: String) = logger.logD(fmt)

    override fun logE(error: Exception, fmt: String) = logger.logE(error, fmt)
}
