/* A mini-app page rendered in a web view. */
package com.zenlanex.smart.gzlminiapp.core.api

import android.view.View

interface IWebViewPage {
    fun startLoading()
    fun getWebView(): View?
    fun isLoaded(): Boolean
    fun setDarkMode(dark: Boolean)
    fun destroy()
}
