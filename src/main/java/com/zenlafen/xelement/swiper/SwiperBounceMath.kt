/* Rubber-band resistance: the offset grows ever slower with the pull and never reaches the view size. */
package com.zenlafen.xelement.swiper

object SwiperBounceMath {
    private const val RESISTANCE = 0.55f

    fun translation(distance: Float, viewSize: Float): Float {
        if (distance <= 0f || viewSize <= 0f) return 0f
        return (1f - 1f / (distance * RESISTANCE / viewSize + 1f)) * viewSize
    }
}
