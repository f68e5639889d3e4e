/*
 * UI operations of the fisheye VR view.
 */
package com.calverex.smart.vr.render.api

import com.calverex.smart.vr.render.api.bean.VRFisheyeUiConfig

interface VRFisheyeUiApi {
    fun release()
    fun onPause()
    fun onResume()
    fun getConfig(): VRFisheyeUiConfig
    fun setConfig(config: VRFisheyeUiConfig)
    fun getDisplayMode(): Int
    fun setDisplayMode(mode: Int)
    fun setDisplayRotation(rotation: Int)
    fun resetView()
    fun setViewLocked(locked: Boolean)
    /**
     * In I420 with tightly packed planes, y holds width × height bytes and u and v each a quarter
     * of that, e.g. 640×480 gives 307200 and 76800.
     */
    fun submitI420(y: ByteArray, u: ByteArray, v: ByteArray, width: Int, height: Int, rotationDegrees: Int)
}
