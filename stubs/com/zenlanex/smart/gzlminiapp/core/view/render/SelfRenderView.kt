/*
 * Stand-in for the mini-app's native (Lynx) page render view, a renderer that can't run here. It
 * draws nothing: render() reports success on the next main-loop pass unless rendering is paused
 * or the page is not ready to load; pauseRender() holds rendering until the view is back in the
 * foreground.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render

import android.content.Context
import android.widget.FrameLayout
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import unnamed.PrefixedLogger

class SelfRenderView(context: Context) : FrameLayout(context) {
    val logger = PrefixedLogger("SelfRenderView")
    var miniApp: MiniApp? = null
    var onLayoutListener: (() -> Unit)? = null
    var serviceLoadedListener: Any? = null
    var pendingTask: Runnable? = null
    var paused = false

    fun render(pagePath: String?, ready: Boolean, done: (Boolean) -> Unit) {
        if (!ready || paused) return
        val task = Runnable {
            pendingTask = null
            done(true)
        }
        pendingTask = task
        post(task)
    }

    fun resetRenderState() {
        pendingTask?.let { removeCallbacks(it) }
        pendingTask = null
    }

    fun onEnterBackground() {
    }

    fun onEnterForeground() {
        paused = false
    }

    fun pauseRender() {
        paused = true
    }

    fun setDarkMode(dark: Boolean) {
    }

    fun supportPendingAvailableWidthHeightIfNecessarySync() {
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        onLayoutListener?.invoke()
    }
}
