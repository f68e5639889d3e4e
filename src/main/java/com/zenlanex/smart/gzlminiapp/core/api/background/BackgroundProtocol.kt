/* A page that can be moved to the background and shown again. */
package com.zenlanex.smart.gzlminiapp.core.api.background

interface BackgroundProtocol {
    /** Moves the page to the background; false when it may not be hidden now. */
    fun hidePage(): Boolean

    /** Whether the page has loaded; null when there is no page yet. */
    fun isPageReady(): Boolean?

    /** Brings the page back; false when it may not be shown now. */
    fun onShow(): Boolean
}
