/*
 * Stand-in for the fisheye OpenGL renderer (a renderer is not rebuilt here): it keeps the state
 * that VRFisheyeView hands to the GL thread (frame planes, mode, drag, orientation, config, flags)
 * and draws nothing but a cleared frame.
 */
package com.calverex.smart.vr.render.view

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import com.calverex.smart.vr.render.view.config.VRFisheyeRenderConfig
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import unnamed.TextureGeometry

class VRFisheyeRenderer : GLSurfaceView.Renderer {
    @JvmField val frameLock = Any()
    @JvmField var frameWidth = 0
    @JvmField var frameHeight = 0
    @JvmField var yPlane: ByteArray? = null
    @JvmField var uPlane: ByteArray? = null
    @JvmField var vPlane: ByteArray? = null
    @JvmField var textureGeometry = TextureGeometry.DEFAULT
    @JvmField var frameRotation = 0
    @JvmField var framePending = false
    @JvmField var displayMode = ViewMode.FLAT
    @JvmField var pendingDragX = 0f
    @JvmField var pendingDragY = 0f
    @JvmField var dragInertiaX = 0f
    @JvmField var dragInertiaY = 0f
    @JvmField var lastDragTime = 0L
    @JvmField var gyroSuppressed = false
    @JvmField var renderConfig = VRFisheyeRenderConfig()
    @JvmField var resumed = false
    @JvmField var pendingFlags = 0
    @JvmField var yTexture = -1
    @JvmField var uTexture = -1
    @JvmField var vTexture = -1
    @JvmField var flatProgram = 0
    @JvmField var sphereProgram = 0
    @JvmField var expandedProgram = 0
    @JvmField var zoom = 1f
    @JvmField var viewLocked = false
    @JvmField var yaw = 0f
    @JvmField var pitch = 0f
    @JvmField val rotationMatrix = FloatArray(16)
    @JvmField val baseMatrix = FloatArray(16)

    init {
        android.opengl.Matrix.setIdentityM(rotationMatrix, 0)
        android.opengl.Matrix.setIdentityM(baseMatrix, 0)
    }

    /** Adds the pending and the new drag delta to the view angles; a locked view does not move. */
    fun applyDrag(dx: Float, dy: Float, now: Long) {
        val sign = if (renderConfig.invertDrag) -1f else 1f
        if (!viewLocked) {
            yaw += sign * (pendingDragX + dx) * renderConfig.dragSensitivity
            pitch += sign * (pendingDragY + dy) * renderConfig.dragSensitivity
        }
        pendingDragX = 0f
        pendingDragY = 0f
        lastDragTime = now
    }

    fun endGesture() {
        dragInertiaX = 0f
        dragInertiaY = 0f
    }

    fun setRotationMatrix(matrix: FloatArray) {
        System.arraycopy(matrix, 0, rotationMatrix, 0, 16)
    }

    /** Takes the current orientation as the new straight-ahead and clears the drag angles. */
    fun recenter() {
        System.arraycopy(rotationMatrix, 0, baseMatrix, 0, 16)
        yaw = 0f
        pitch = 0f
        zoom = renderConfig.defaultZoomIn
    }

    fun setViewMode(mode: ViewMode) {
        displayMode = mode
    }

    fun applyConfig(config: VRFisheyeRenderConfig) {
        renderConfig = config
        zoom = zoom.coerceIn(config.minZoom, config.maxZoom)
    }

    fun setViewLocked(locked: Boolean) {
        viewLocked = locked
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {}

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }
}
