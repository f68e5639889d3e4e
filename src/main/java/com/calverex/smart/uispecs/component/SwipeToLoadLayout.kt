/*
 * A layout that refreshes when its target view, scrolled to the top, is pulled down further than
 * the final drag offset. A swipe-child check, when set, decides instead whether the target is at
 * its top.
 */
package com.calverex.smart.uispecs.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class SwipeToLoadLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var target: View? = null
    private var listener: OnRefreshListener? = null
    private var finalDragOffset = 0
    private var loadMoreEnabled = true
    private var downY = 0f
    private var swipeChildScroll: ((View) -> Boolean)? = null

    fun setTargetView(view: View?) {
        target = view
    }

    /** check(target) is true when the target is at its top, so a pull may refresh. */
    fun setSwipeChildScroll(check: (View) -> Boolean) {
        swipeChildScroll = check
    }

    private fun targetAtTop(): Boolean {
        val t = target ?: return true
        return swipeChildScroll?.invoke(t) ?: !t.canScrollVertically(-1)
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun setRefreshFinalDragOffset(offset: Int) {
        finalDragOffset = offset
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        this.listener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP -> if (event.y - downY > finalDragOffset && targetAtTop()) {
                listener?.onRefresh()
            }
        }
        return super.dispatchTouchEvent(event)
    }

    interface OnRefreshListener {
        fun onRefresh()
    }
}
