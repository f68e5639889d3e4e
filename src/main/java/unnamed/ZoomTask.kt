/*
 * GL-thread step of a pinch: scales the renderer's zoom, kept within the config's bounds.
 */
package unnamed

import com.calverex.smart.vr.render.view.VRFisheyeView

class ZoomTask(private val view: VRFisheyeView, private val scale: Float) : Runnable {
    override fun run() {
        val renderer = view.mRenderer
        val config = renderer.renderConfig
        renderer.zoom = (renderer.zoom * scale).coerceIn(config.minZoom, config.maxZoom)
    }
}
