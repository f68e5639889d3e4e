/*
 * Shows fisheye video on an OpenGL surface and lets the user steer the view with touch drags,
 * pinch zoom and the device's rotation-vector sensor. Caller threads never change renderer state
 * directly. Frames, config changes, drags and orientation samples are queued as tasks onto the
 * GLSurfaceView's render thread, where VRFisheyeRenderer reads them. I420 planes are copied into
 * renderer-owned buffers under the renderer's frame lock and marked pending. Each sensor sample is
 * remapped for the display rotation and copied into a small ring of matrices, so every queued task
 * keeps its own copy. onHostResume registers the sensor and resumes rendering, onHostPause undoes
 * both, and release also deletes GL textures and programs.
 */
package com.calverex.smart.vr.render.view

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.calverex.smart.vr.render.api.VRFisheyeUiApi
import com.calverex.smart.vr.render.view.config.VRFisheyeRenderConfig
import kotlin.math.abs
import unnamed.GestureEndTask
import unnamed.SensorResetFlag
import unnamed.TextureGeometry
import unnamed.ZoomTask

/**
 * One instance acts as the sensor listener and also as the UI API object. The view starts GONE
 * until a caller makes it visible.
 */
@Keep
class VRFisheyeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SensorEventListener, VRFisheyeUiApi {

    companion object {
        /**
         * Number of 16-float matrices cycled when orientation is handed to the GL thread. A slot
         * is written again only after eight more snapshots.
         */
        private const val ROTATION_MATRIX_POOL_SIZE = 8
        /**
         * After a display rotation change, every sensor sample within this window asks the
         * renderer for a rebase again. For example, a change at elapsed time 5000 ms keeps the
         * window open until 5800 ms.
         */
        private const val DISPLAY_ROTATION_REBASE_SETTLE_MS = 800L

        /**
         * Axis pairs passed to SensorManager.remapCoordinateSystem, one for each Surface rotation.
         */
        private val NATURAL_SENSOR_AXES = SensorAxes(SensorManager.AXIS_X, SensorManager.AXIS_Y)
        private val LANDSCAPE_SENSOR_AXES = SensorAxes(SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X)
        private val REVERSE_PORTRAIT_SENSOR_AXES = SensorAxes(SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y)
        private val REVERSE_LANDSCAPE_SENSOR_AXES = SensorAxes(SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X)

        data class SensorAxes(val x: Int, val y: Int)
    }

    private val mGLView: GLSurfaceView = GLSurfaceView(context)
    @JvmField
    val mRenderer = VRFisheyeRenderer()
    private var mScaleDetector: ScaleGestureDetector? = null
    /**
     * No shown code changes this from true. While it is true, a touch or pinch start suppresses
     * gyro steering until the gesture ends.
     */
    private var mDisableGyroDuringGesture = true

    private var mSensorManager: SensorManager? = null
    private var mRotationSensor: Sensor? = null
    /**
     * onSensorChanged drops samples while this is false, which is the case from pause until
     * resume.
     */
    @Volatile
    private var mActive = false
    @Volatile
    private var mReleased = false
    /**
     * Holds the matrix read from the rotation vector. mRotationMatrix holds the same matrix
     * remapped to the display rotation, and both are written on the sensor callback thread.
     */
    private val mRawRotationMatrix = FloatArray(16)
    private val mRotationMatrix = FloatArray(16)
    private val mRotationMatrixPool = Array(ROTATION_MATRIX_POOL_SIZE) { FloatArray(16) }
    @Volatile
    private var mHasRotationSample = false
    @Volatile
    private var mDisplayRotation = Surface.ROTATION_0
    /**
     * Reset to null on resume, so the first sample after resume never counts as a rotation change.
     */
    private var mLastAppliedDisplayRotation: Int? = null
    @Volatile
    private var mSensorRebaseUntilElapsedRealtime = 0L
    /**
     * Holds a recenter request raised by enterVrSphereView. The next sensor sample consumes it
     * atomically.
     */
    private val mSensorReset = SensorResetFlag()
    /**
     * Index of the next pool slot. Both onSensorChanged and enterVrSphereView advance it.
     */
    private var mRotationPoolSeq = 0

    /**
     * Last single-pointer position and pointer count, used to turn ACTION_MOVE events into deltas.
     */
    private var mPreviousX = 0f
    private var mPreviousY = 0f
    private var mPreviousPointerCount = 0

    /**
     * A negative value means no player override, and the source rotation of each frame is used.
     */
    private var mPlayerRotationParam = -1f
    private var mLastValidTexRotation = 0
    private var mReceivedFrameCount = 0

    private var mRendererConfig = VRFisheyeRenderConfig()
    private var mUiConfig = VRFisheyeUiConfig()

    @Volatile
    private var mViewLocked = false

    // public properties
    var uiConfig: VRFisheyeUiConfig
        get() = mUiConfig
        set(value) {
            // Patches the live config object in place, so the getter returns the merged state.
            // Renderer fields are merged into a new renderer config, which is stored here first
            // and then applied on the GL thread.
            mUiConfig.applyPatch(value)
            value.invertDrag?.let { mInvertDrag = it }
            if (mUiConfig.hasRendererFields()) {
                val mergedRendererConfig = mUiConfig.merge(mRendererConfig)
                mRendererConfig = mergedRendererConfig
                mGLView.queueEvent { mRenderer.applyConfig(mergedRendererConfig) }
            }
        }

    @Volatile
    private var mInvertDrag = true
    /**
     * The field changes at once. The renderer config is compared and copied only on the GL thread,
     * so setting the same value twice causes no extra applyConfig.
     */
    var invertDrag: Boolean
        get() = mInvertDrag
        set(value) {
            mInvertDrag = value
            mGLView.queueEvent {
                val renderer = mRenderer
                if (renderer.renderConfig.invertDrag != value) {
                    renderer.applyConfig(renderer.renderConfig.copy(invertDrag = value))
                }
            }
        }

    val viewLocked: Boolean
        get() = mViewLocked

    init {
        // Requests an OpenGL ES 2 context and keeps it across pause, so textures and programs
        // survive onHostPause. Frames are drawn continuously rather than on request.
        mGLView.setEGLContextClientVersion(2)
        mGLView.setPreserveEGLContextOnPause(true)
        mGLView.setRenderer(mRenderer)
        mGLView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY)
        mGLView.setZOrderMediaOverlay(false)
        mGLView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(mGLView)

        initTouchAndScale()
        mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Without a rotation-vector sensor this stays null, and resetting orientation then
        // recenters at once instead of waiting for a sample.
        mRotationSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        Matrix.setIdentityM(mRawRotationMatrix, 0)
        Matrix.setIdentityM(mRotationMatrix, 0)
        visibility = GONE
    }

    /**
     * Uses the view's display when attached. Before attachment display is null, so the default
     * display of the WindowManager is read, with ROTATION_0 if there is none.
     */
    private fun currentSystemDisplayRotation(): Int {
        val display = display
        if (display != null) {
            return display.rotation
        }
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return manager?.defaultDisplay?.rotation ?: 0
    }

    /**
     * Can be called from any thread. Validation and copying happen later on the GL thread, so the
     * caller's arrays are read only when that task runs.
     */
    fun feedI420Frame(
        y: ByteArray,
        u: ByteArray,
        v: ByteArray,
        width: Int,
        height: Int,
        rotationDegrees: Int
    ) {
        mGLView.queueEvent {
            mReceivedFrameCount++
            // A non-negative player rotation overrides the source rotation when it is a right angle.
            val texRotation = when {
                // For example, player rotation 450f gives 450 % 360 = 90, which is used. 45f gives
                // 45, which is not a right angle, so the source rotation is kept, and -1f always
                // keeps the source rotation.
                mPlayerRotationParam < 0f -> rotationDegrees
                else -> (mPlayerRotationParam.toInt() % 360).let { rot ->
                    if (rot == 0 || rot == 90 || rot == 180 || rot == 270) rot else rotationDegrees
                }
            }
            mLastValidTexRotation = texRotation
            trace(
                "Frame",
                "direct I420 frame ${width}x$height sourceRot=$rotationDegrees " +
                    "playerRot=$mPlayerRotationParam texRot=$texRotation"
            )
            val renderer = mRenderer
            // Width and height must be even and at least 2, because the U and V planes are half
            // size in each dimension. Any other size is dropped with only a trace.
            if (width >= 2 && height >= 2 && (width and 1) == 0 && (height and 1) == 0) {
                val ySize = width * height
                // For 640x480, the Y plane is 307200 bytes and the U and V planes are 240*320 =
                // 76800 bytes each. Longer input arrays are accepted, and only their leading bytes
                // are copied.
                val chromaSize = height / 2 * (width / 2)
                if (y.size >= ySize && u.size >= chromaSize && v.size >= chromaSize) {
                    synchronized(renderer.frameLock) {
                        // Buffers and geometry are reallocated only when the frame size changes. A
                        // same-size frame reuses the buffers, so a frame not yet uploaded is
                        // overwritten by the newer one.
                        if (renderer.frameWidth != width || renderer.frameHeight != height) {
                            renderer.frameWidth = width
                            renderer.frameHeight = height
                            renderer.yPlane = ByteArray(ySize)
                            renderer.uPlane = ByteArray(chromaSize)
                            renderer.vPlane = ByteArray(chromaSize)
                            val geometry = if (width > 0 && height > 0) {
                                // For 640x480 this gives (0.5, 0.5, 0.5, 0.6667, 1.3333); the last
                                // two values follow the width-to-height ratio.
                                TextureGeometry(
                                    0.5f, 0.5f, 0.5f,
                                    0.5f * width / height,
                                    width.toFloat() / height.toFloat()
                                )
                            } else {
                                TextureGeometry.DEFAULT
                            }
                            renderer.textureGeometry = geometry
                            trace("GL", "queueI420Frame alloc buffer ${width}x$height geometry=$geometry")
                        }
                        System.arraycopy(y, 0, renderer.yPlane!!, 0, ySize)
                        System.arraycopy(u, 0, renderer.uPlane!!, 0, chromaSize)
                        System.arraycopy(v, 0, renderer.vPlane!!, 0, chromaSize)
                        // The rotation and the pending flag are set inside the frame lock together
                        // with the plane copies.
                        renderer.frameRotation = texRotation
                        renderer.framePending = true
                    }
                } else {
                    trace("GL", "queueI420Frame buffer short y=${y.size}/$ySize u=${u.size}/$chromaSize")
                }
            } else {
                trace("GL", "queueI420Frame invalid size ${width}x$height")
            }
        }
    }

    private fun initTouchAndScale() {
        // Each pinch step queues its scale factor to the GL thread, and the start of a pinch
        // suppresses gyro steering.
        mScaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scaleFactor = detector.scaleFactor
                mGLView.queueEvent(ZoomTask(this@VRFisheyeView, scaleFactor))
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                if (mDisableGyroDuringGesture) {
                    queueGestureGyroSuppression(true)
                }
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                mGLView.queueEvent(GestureEndTask(this@VRFisheyeView, 4))
            }
        })

        // Events go to the scale detector first. While a pinch is in progress, dragging is
        // skipped, but the pointer count is still recorded, so the first move after the pinch is
        // not measured from a stale position.
        mGLView.setOnTouchListener { touchedView, event ->
            mScaleDetector?.onTouchEvent(event)
            val pointerCount = event.pointerCount
            val action = event.actionMasked
            when (action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_POINTER_DOWN -> {
                    if (mDisableGyroDuringGesture) {
                        queueGestureGyroSuppression(true)
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // On lift or cancel, the GL task flushes any coalesced drag, ends the gesture
                    // and lifts gyro suppression.
                    mGLView.queueEvent {
                        val renderer = mRenderer
                        // Flush any drag delta still waiting to be applied.
                        if (renderer.displayMode == ViewMode.VR_SPHERE &&
                            (!(abs(renderer.pendingDragX) < 1e-6f) || !(abs(renderer.pendingDragY) < 1e-6f))
                        ) {
                            renderer.applyDrag(0f, 0f, System.currentTimeMillis())
                        }
                        mRenderer.endGesture()
                        if (mDisableGyroDuringGesture) {
                            val gestureRenderer = mRenderer
                            if (gestureRenderer.gyroSuppressed) {
                                gestureRenderer.gyroSuppressed = false
                            }
                        }
                    }
                }
            }
            if (mScaleDetector?.isInProgress == true) {
                mPreviousPointerCount = pointerCount
                return@setOnTouchListener true
            }
            if (pointerCount == 1) {
                val x = event.x
                val y = event.y
                // A single-finger lift is reported as a click of the touched view.
                if (action == MotionEvent.ACTION_UP) touchedView.performClick()
                if (action == MotionEvent.ACTION_MOVE) {
                    // A delta is computed only when the previous event also had one pointer. When
                    // a second finger lifts, the next move only records a new position.
                    if (mPreviousPointerCount == 1 && mRenderer.displayMode == ViewMode.VR_SPHERE) {
                        val dx = x - mPreviousX
                        val dy = y - mPreviousY
                        mGLView.queueEvent {
                            val r = mRenderer
                            // The mode is checked again on the GL thread, because it may have
                            // changed between queueing and running.
                            if (r.displayMode != ViewMode.VR_SPHERE) return@queueEvent
                            val config = r.renderConfig
                            val now = System.currentTimeMillis()
                            // Deltas arriving within the coalescing window are accumulated.
                            if (now - r.lastDragTime < config.dragCoalesceMs) {
                                r.pendingDragX += dx
                                r.pendingDragY += dy
                            } else {
                                r.applyDrag(dx, dy, now)
                            }
                        }
                    }
                }
                mPreviousX = x
                mPreviousY = y
            }
            mPreviousPointerCount = pointerCount
            true
        }
    }

    /**
     * Runs on the sensor thread for each sample while active. It converts the vector to a matrix,
     * remaps it to the display rotation and snapshots it into the pool. It then queues the
     * snapshot, together with any recenter or rebase request, to the GL thread.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR && mActive) {
            val firstSample = !mHasRotationSample
            SensorManager.getRotationMatrixFromVector(mRawRotationMatrix, event.values)
            val systemDisplayRotation = currentSystemDisplayRotation()
            val displayRotation = if (mDisplayRotation == systemDisplayRotation) {
                systemDisplayRotation
            } else {
                mDisplayRotation
            }
            val previousDisplayRotation = mLastAppliedDisplayRotation
            // True only when a rotation was recorded since resume and it differs from the new one.
            // For example, null then 1 gives false, and 0 then 1 gives true.
            val displayRotationChanged = previousDisplayRotation?.let { it != displayRotation } == true
            mLastAppliedDisplayRotation = displayRotation
            val axes = when (displayRotation) {
                Surface.ROTATION_0 -> NATURAL_SENSOR_AXES
                Surface.ROTATION_90 -> LANDSCAPE_SENSOR_AXES
                Surface.ROTATION_180 -> REVERSE_PORTRAIT_SENSOR_AXES
                Surface.ROTATION_270 -> REVERSE_LANDSCAPE_SENSOR_AXES
                else -> NATURAL_SENSOR_AXES
            }
            // ROTATION_0 needs no remap. Otherwise remapCoordinateSystem returns false on invalid
            // axes, and the raw matrix is then used unchanged.
            val remapped = if (displayRotation == Surface.ROTATION_0) {
                System.arraycopy(mRawRotationMatrix, 0, mRotationMatrix, 0, 16)
                true
            } else {
                SensorManager.remapCoordinateSystem(
                    mRawRotationMatrix,
                    axes.x, axes.y,
                    mRotationMatrix
                )
            }
            if (!remapped) {
                System.arraycopy(mRawRotationMatrix, 0, mRotationMatrix, 0, 16)
            }
            mHasRotationSample = true
            // Each change restarts the settle window.
            if (displayRotationChanged) {
                mSensorRebaseUntilElapsedRealtime = SystemClock.elapsedRealtime() + DISPLAY_ROTATION_REBASE_SETTLE_MS
            }
            val sensorRebaseActive = SystemClock.elapsedRealtime() < mSensorRebaseUntilElapsedRealtime
            // Each sample gets its own pool slot, because the queued task reads it later while
            // newer samples overwrite mRotationMatrix.
            val destMatrix = mRotationMatrixPool[mRotationPoolSeq]
            mRotationPoolSeq = (mRotationPoolSeq + 1) % ROTATION_MATRIX_POOL_SIZE
            System.arraycopy(mRotationMatrix, 0, destMatrix, 0, 16)
            // getAndSet clears the request, so only one sample triggers the recenter.
            val resetFromSensor = mSensorReset.resetRequested.getAndSet(false)
            if (firstSample || resetFromSensor) {
                trace(
                    "Sensor",
                    sensorSampleSummary(
                        firstSample, displayRotation,
                        axes, remapped, resetFromSensor
                    )
                )
            }
            mGLView.queueEvent {
                mRenderer.setRotationMatrix(destMatrix)
                if (resetFromSensor) {
                    mRenderer.recenter()
                }
                if (displayRotationChanged) {
                    if (previousDisplayRotation != null) {
                        val renderer = mRenderer
                        // This runs only while resumed. Pending drag deltas and inertia are
                        // cleared before the rebase flag is set.
                        if (renderer.resumed) {
                            renderer.pendingDragX = 0f
                            renderer.pendingDragY = 0f
                            renderer.dragInertiaX = 0f
                            renderer.dragInertiaY = 0f
                            // Request a sensor base rebase.
                            renderer.pendingFlags = renderer.pendingFlags or 4
                            trace(
                                "Sensor",
                                "display rotation $previousDisplayRotation -> $displayRotation, sensor base rebased"
                            )
                        }
                    }
                } else if (sensorRebaseActive) {
                    // Inside the settle window, every later sample sets the rebase flag again, not
                    // only the sample that saw the change.
                    val renderer = mRenderer
                    if (renderer.resumed) {
                        renderer.pendingFlags = renderer.pendingFlags or 4
                    }
                }
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Does nothing when gesture suppression is off. The GL task writes the flag only when it
     * differs.
     */
    private fun queueGestureGyroSuppression(suppressed: Boolean) {
        if (!mDisableGyroDuringGesture) return
        mGLView.queueEvent {
            val renderer = mRenderer
            if (renderer.gyroSuppressed != suppressed) {
                renderer.gyroSuppressed = suppressed
            }
        }
    }

    /**
     * Switches the renderer to the sphere mode. When resetOrientation is false and a sample
     * exists, the current orientation is first copied into a pool slot and set on the renderer, so
     * the view starts where the sensor points.
     */
    fun enterVrSphereView(resetOrientation: Boolean) {
        // With a rotation sensor, recentering is deferred to the next sensor sample.
        val recenterNow = if (resetOrientation) {
            val hasSensor = mRotationSensor != null
            mSensorReset.resetRequested.set(hasSensor)
            !hasSensor
        } else {
            false
        }
        val snapshot = if (mHasRotationSample && !resetOrientation) {
            val matrix = mRotationMatrixPool[mRotationPoolSeq]
            mRotationPoolSeq = (mRotationPoolSeq + 1) % ROTATION_MATRIX_POOL_SIZE
            System.arraycopy(mRotationMatrix, 0, matrix, 0, 16)
            matrix
        } else {
            null
        }
        mGLView.queueEvent {
            if (snapshot != null) {
                mRenderer.setRotationMatrix(snapshot)
            }
            mRenderer.setViewMode(ViewMode.VR_SPHERE)
            if (recenterNow) {
                mRenderer.recenter()
            }
        }
    }

    /**
     * Runs only once until onHostResume clears mReleased. It pauses first, which unregisters the
     * sensor and pauses the surface, and then queues deletion of GL objects. -1 marks an absent
     * texture and 0 an absent program, and both are written back after deletion so a second pass
     * skips them.
     */
    override fun release() {
        if (mReleased) return

        mReleased = true
        mSensorReset.resetRequested.set(false)
        onHostPause()
        mGLView.queueEvent {
            val renderer = mRenderer
            val textures = intArrayOf(renderer.yTexture, renderer.uTexture, renderer.vTexture)
                .filter { it != -1 }
                .toIntArray()
            if (textures.isNotEmpty()) {
                GLES20.glDeleteTextures(textures.size, textures, 0)
                renderer.yTexture = -1
                renderer.uTexture = -1
                renderer.vTexture = -1
            }
            val flatProgram = renderer.flatProgram
            if (flatProgram != 0) {
                GLES20.glDeleteProgram(flatProgram)
                renderer.flatProgram = 0
            }
            val sphereProgram = renderer.sphereProgram
            if (sphereProgram != 0) {
                GLES20.glDeleteProgram(sphereProgram)
                renderer.sphereProgram = 0
            }
            val expandedProgram = renderer.expandedProgram
            if (expandedProgram != 0) {
                GLES20.glDeleteProgram(expandedProgram)
                renderer.expandedProgram = 0
            }
        }
    }

    /**
     * Clears the rotation state, so the first sample after resume is logged as first and is not
     * taken as a rotation change. The sensor is registered after the GL task is queued.
     */
    fun onHostResume() {
        mReleased = false
        mActive = true
        mHasRotationSample = false
        mLastAppliedDisplayRotation = null
        mGLView.onResume()
        mGLView.queueEvent {
            val renderer = mRenderer
            renderer.pendingFlags = renderer.pendingFlags or 2
            // Re-upload the last frame if one is buffered.
            synchronized(renderer.frameLock) {
                // A resume before any frame of at least 2x2 has arrived leaves nothing pending.
                if (renderer.yPlane != null && renderer.frameWidth >= 2 && renderer.frameHeight >= 2) {
                    renderer.framePending = true
                }
            }
            mRenderer.resumed = true
        }
        // Uses SENSOR_DELAY_GAME, and is skipped when the device has no rotation-vector sensor.
        mRotationSensor?.let { sensor ->
            mSensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    /**
     * Stops sensor delivery and clears mHasRotationSample, so enterVrSphereView takes no snapshot
     * until a new sample arrives. renderer.resumed is cleared through the queue before the surface
     * pauses.
     */
    fun onHostPause() {
        mActive = false
        mHasRotationSample = false
        mSensorManager?.unregisterListener(this)
        mGLView.queueEvent { mRenderer.resumed = false }
        mGLView.onPause()
    }

    override fun onPause() {
        onHostPause()
    }

    override fun onResume() {
        onHostResume()
    }

    /**
     * Detaching releases GL objects and the sensor. After reattaching, onHostResume must be called
     * to register the sensor again.
     */
    public override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }

    /**
     * The crop factor is reported only when a circle scale is set. Zoom and sensitivity come from
     * the renderer config stored on this side, not read back from the renderer.
     */
    override fun getConfig(): com.calverex.smart.vr.render.api.bean.VRFisheyeUiConfig {
        val rendererConfig = mRendererConfig
        val vrCircleScale = mUiConfig.vrCircleScale
        val cropFactor = if (vrCircleScale != null) rendererConfig.cropFactor else null
        return com.calverex.smart.vr.render.api.bean.VRFisheyeUiConfig(
            vrCircleScale,
            cropFactor,
            rendererConfig.minZoom,
            rendererConfig.maxZoom,
            rendererConfig.dragSensitivity,
            rendererConfig.gyroSensitivity
        )
    }

    /**
     * The circle scale and crop go through the uiConfig setter, which may replace mRendererConfig.
     * mRendererConfig is read after that, so the zoom and sensitivity patch builds on the merged
     * result, and null fields keep their current values.
     */
    override fun setConfig(config: com.calverex.smart.vr.render.api.bean.VRFisheyeUiConfig) {
        uiConfig = VRFisheyeUiConfig(config.circleScale, config.cropFactor, null, null, null, null, null)
        val rendererConfig = mRendererConfig
        val patchedConfig = rendererConfig.copy(
            minZoom = config.minZoom ?: rendererConfig.minZoom,
            maxZoom = config.maxZoom ?: mRendererConfig.maxZoom,
            dragSensitivity = config.dragSensitivity ?: mRendererConfig.dragSensitivity,
            gyroSensitivity = config.gyroSensitivity ?: mRendererConfig.gyroSensitivity
        )
        mRendererConfig = patchedConfig
        mGLView.queueEvent { mRenderer.applyConfig(patchedConfig) }
    }

    /**
     * The mode is exchanged as its ViewMode ordinal, so reordering the enum changes the integers
     * callers see.
     */
    override fun getDisplayMode(): Int = mRenderer.displayMode.ordinal

    override fun setDisplayMode(mode: Int) {
        val modes = ViewMode.values()
        // Out-of-range values throw IllegalArgumentException.
        require(mode >= 0 && mode < modes.size) { "Unsupported VR display mode: $mode" }
        setVRViewMode(modes[mode])
    }

    override fun setDisplayRotation(rotation: Int) {
        // Accepts 0 to 3, the values of Surface.ROTATION_0 through ROTATION_270.
        require(rotation >= 0 && rotation < 4) { "Unsupported display rotation: $rotation" }
        if (mDisplayRotation == rotation) return
        mDisplayRotation = rotation
    }

    /**
     * Read on the GL thread for each later frame in feedI420Frame.
     */
    fun setPlayerRotation(rotation: Float) {
        mPlayerRotationParam = rotation
    }

    /**
     * Leaving the sphere mode unlocks the view and drops any pending sensor recenter. Entering it
     * always resets the orientation.
     */
    fun setVRViewMode(mode: ViewMode) {
        if (mode != ViewMode.VR_SPHERE && mViewLocked) {
            mViewLocked = false
        }
        if (mode != ViewMode.VR_SPHERE) {
            mSensorReset.resetRequested.set(false)
        }
        if (mode == ViewMode.VR_SPHERE) {
            enterVrSphereView(true)
            return
        }
        mGLView.queueEvent { mRenderer.setViewMode(mode) }
    }

    /**
     * Clears the lock here and in the renderer, then recenters, with both renderer steps in one GL
     * task.
     */
    override fun resetView() {
        mViewLocked = false
        mGLView.queueEvent {
            mRenderer.setViewLocked(false)
            mRenderer.recenter()
        }
    }

    /**
     * The flag is kept here for viewLocked and copied to the renderer on the GL thread.
     */
    override fun setViewLocked(locked: Boolean) {
        mViewLocked = locked
        mGLView.queueEvent { mRenderer.setViewLocked(locked) }
    }

    override fun submitI420(
        y: ByteArray,
        u: ByteArray,
        v: ByteArray,
        width: Int,
        height: Int,
        rotationDegrees: Int
    ) {
        feedI420Frame(y, u, v, width, height, rotationDegrees)
    }

    /**
     * Builds the one-line text traced for the first sample after resume, or for a sample that
     * triggered a recenter.
     */
    private fun sensorSampleSummary(
        firstSample: Boolean,
        displayRotation: Int,
        axes: SensorAxes,
        remapped: Boolean,
        resetFromSensor: Boolean
    ): String = buildString {
        append("sensor sample first=")
        append(firstSample)
        append(" displayRotation=")
        append(displayRotation)
        append(" axes=")
        append(axes.x)
        append("/")
        append(axes.y)
        append(" remapped=")
        append(remapped)
        append(" resetFromSensor=")
        append(resetFromSensor)
    }

    // Diagnostic hook: messages are built but not emitted.
    private fun trace(stage: String, message: String) {}
}
