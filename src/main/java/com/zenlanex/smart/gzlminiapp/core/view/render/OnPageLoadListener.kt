/* Told when a page finishes loading, with whether it succeeded. */
package com.zenlanex.smart.gzlminiapp.core.view.render

interface OnPageLoadListener {
    fun onPageFinished(success: Boolean)
}
