/*
 * The fisheye view's settings as the UI API hands them out and takes them in; null means unset.
 */
package com.calverex.smart.vr.render.api.bean

data class VRFisheyeUiConfig(
    val circleScale: Float?,
    val cropFactor: Float?,
    val minZoom: Float?,
    val maxZoom: Float?,
    val dragSensitivity: Float?,
    val gyroSensitivity: Float?,
)
