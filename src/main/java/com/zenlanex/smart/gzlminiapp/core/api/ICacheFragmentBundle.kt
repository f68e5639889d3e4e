/*
 * Exposes a cached fragment's key, content view, arguments Bundle and web view page; each may be
 * null.
 */
package com.zenlanex.smart.gzlminiapp.core.api

import android.os.Bundle
import android.view.View

interface ICacheFragmentBundle {

    /**
     * cacheKey
     */
    fun getCacheKey(): String?

    /**
     * contentView
     */
    fun getContentView(): View?

    /**
     * arguments
     */
    fun getArguments2(): Bundle?

    fun getWebViewPage(): IWebViewPage?
}
