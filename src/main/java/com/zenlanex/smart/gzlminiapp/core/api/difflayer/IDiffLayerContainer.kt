/* A page that hosts native views layered with its web content. */
package com.zenlanex.smart.gzlminiapp.core.api.difflayer

import android.util.Size

interface IDiffLayerContainer {
    fun getViewSize(): Size?
    fun scrollToTop()
    fun setContainerBackground(color: Int)
}
