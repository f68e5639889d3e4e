/* The distance a touch has moved since it went down. */
package com.zenlafen.xelement.swiper

class SwiperTouchTracker {
    private var startX = 0f
    private var startY = 0f
    var deltaX = 0f
        private set
    var deltaY = 0f
        private set

    fun begin(x: Float, y: Float) {
        startX = x
        startY = y
        deltaX = 0f
        deltaY = 0f
    }

    fun move(x: Float, y: Float) {
        deltaX = x - startX
        deltaY = y - startY
    }
}
