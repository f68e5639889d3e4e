/*
 * Stand-in for the Lynx renderer's swiper pager (the Lynx runtime is not here): its children are
 * the pages, laid out side by side (or stacked when vertical); currentIndex is the page shown.
 * It takes every touch, as a pager does.
 */
package com.zenlafen.tasm.behavior.ui.swiper

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup

open class ViewPager(context: Context) : ViewGroup(context) {
    var currentIndex = 0
    val totalCount: Int get() = childCount
    var enableBounce = true
        private set
    var vertical = false
        private set
    var rtl = false
        private set

    fun setEnableBounce(enable: Boolean) { enableBounce = enable }
    fun setOrientation(orientation: Int) { vertical = orientation == 1 }
    fun setIsRTL(isRtl: Boolean) { rtl = isRtl }

    override fun onTouchEvent(event: MotionEvent): Boolean = true

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val w = right - left
        val h = bottom - top
        for (i in 0 until childCount) {
            if (vertical) getChildAt(i).layout(0, i * h, w, (i + 1) * h) else getChildAt(i).layout(i * w, 0, (i + 1) * w, h)
        }
    }
}
