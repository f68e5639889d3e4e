/*
 * Stand-in for the mini-app's native (Lynx) page render view, a renderer that can't run here. It
 * draws nothing: render() reports success on the next main-loop pass unless rendering is paused
 * or the page is not ready to load, and it keeps the foreground, pause and size-sync state that its
 * callers set and read.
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
    var foreground = true
    var paused = false
    var dark = false
    var pendingSizeSynced = false
    var renderedPath: String? = null

    fun render(pagePath: String?, ready: Boolean, done: (Boolean) -> Unit) {
        if (!ready || paused) return
        val task = Runnable {
            pendingTask = null
            renderedPath = pagePath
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
        foreground = false
    }

    fun onEnterForeground() {
        foreground = true
        paused = false
    }

    fun pauseRender() {
        paused = true
    }

    fun setDarkMode(dark: Boolean) {
        this.dark = dark
    }

    fun supportPendingAvailableWidthHeightIfNecessarySync() {
        pendingSizeSynced = width > 0 && height > 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        onLayoutListener?.invoke()
    }
}
