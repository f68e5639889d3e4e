/*
 * Stand-in for the mini-app's web page host (the web renderer with its JS bridge, not present
 * here): one page shown in an android WebView. Loading starts on request, and the page counts as
 * loaded once the WebView reports it finished.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenlanex.smart.gzlminiapp.core.api.IWebViewPage

class WebViewPage(context: Context, private val url: String) : IWebViewPage {
    private var loaded = false
    private val webView = WebView(context).apply {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                loaded = true
            }
        }
    }

    override fun startLoading() = webView.loadUrl(url)

    override fun getWebView(): View = webView

    override fun isLoaded(): Boolean = loaded

    override fun setDarkMode(dark: Boolean) {
        webView.settings.isAlgorithmicDarkeningAllowed = dark
    }

    override fun destroy() = webView.destroy()
}
