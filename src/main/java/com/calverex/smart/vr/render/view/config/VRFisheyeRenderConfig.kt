/*
 * The fisheye renderer's settings; VRFisheyeUiConfig patches them and the renderer reads them.
 */
package com.calverex.smart.vr.render.view.config

data class VRFisheyeRenderConfig(
    val circleScale: Float = 1f,
    val cropFactor: Float = 1f,
    val horizontalStripAspect: Float = 2f,
    val verticalStripAspect: Float = 0.5f,
    val radialEmphasis: Float = 1f,
    val defaultZoomIn: Float = 1f,
    val minZoom: Float = 1f,
    val maxZoom: Float = 4f,
    val dragSensitivity: Float = 0.1f,
    val gyroSensitivity: Float = 1f,
    val invertDrag: Boolean = true,
    val dragCoalesceMs: Long = 16L,
)
