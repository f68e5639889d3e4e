/*
 * Runs a camera screen that previews, captures or picks a photo, shows it for review and rotation,
 * and returns its path to the caller. onCreate reads intent extras lazily into bundleData, wires the
 * controls and, once the camera provider is ready, picks a camera from those present. It then
 * either requests CAMERA permission or waits on the camera provider future through
 * CameraProviderListener. Those callbacks fill cameraControl, imageCapture and zoomState, which the
 * lifecycle methods read, and isCaptured separates the live-camera phase from the review phase that
 * showCapturedImage starts and finishWithImage ends.
 */
package com.calverex.smart.take.photo

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.calverex.smart.android.common.utils.L

import java.io.File

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

import unnamed.ActivityTransitionUtils
import unnamed.AlbumClickListener
import unnamed.BaseActivity
import unnamed.BottomBarInsetsListener
import unnamed.BoundCamera
import unnamed.CameraPermissionResultCallback
import unnamed.CameraProviderListener
import unnamed.CancelClickListener
import unnamed.CaptureClickListener
import unnamed.CloseClickListener
import unnamed.CompleteClickListener
import unnamed.EdgeToEdgeHelper
import unnamed.GuideClickListener
import unnamed.GuideDialog
import unnamed.PageForwarder
import unnamed.PhotoBundleData
import unnamed.PhotoOrientationListener
import unnamed.PickedImageResolver
import unnamed.PinchZoomListener
import unnamed.ResultExtra
import unnamed.RotateClickListener
import unnamed.ScanAnimationRunnable
import unnamed.SwitchCameraClickListener
import unnamed.SystemBarUtils
import unnamed.TakePhotoBinding
import unnamed.TakePhotoTracker
import unnamed.TorchClickListener
import unnamed.ZoomModel

/**
 * Suppresses deprecation warnings for the whole class, which overrides onBackPressed and
 * onActivityResult.
 */
@Suppress("DEPRECATION")
class TakePhotoActivity : BaseActivity() {

    /**
     * Set in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TakePhotoBinding

    /**
     * Stays null until a camera is bound, so every use goes through a safe call.
     */
    var imageCapture: ImageCapture? = null
    /**
     * Stays null when neither a front nor a back camera is reported.
     */
    var cameraSelector: CameraSelector? = null
    /**
     * Null means no camera is bound yet; onCreate and onResume check it so that they start binding
     * only once.
     */
    var cameraControl: BoundCamera? = null

    /**
     * Holds the min, max and current ratios; every writer clamps currentRatio into [minRatio,
     * maxRatio] before pushing a snapshot to the camera and the tier bar.
     */
    val zoomState = ZoomModel()

    var scaleGestureDetector: ScaleGestureDetector? = null

    /**
     * Set only from an album pick in onActivityResult.
     */
    var chooseFile: File? = null

    /**
     * Created in onCreate, enabled in onResume, disabled in onPause and released in onDestroy.
     */
    var orientationListener: PhotoOrientationListener? = null
    /**
     * 显示缓存
     */
    var rotation: Int = DEFAULT_INT
    /**
     * 拍摄缓存
     */
    var capturedRotation: Int = DEFAULT_INT
    /**
     * Becomes true in showCapturedImage; after that onResume no longer rotates icons or resets
     * zoom, and the calorie panel stays hidden.
     */
    var isCaptured: Boolean = false
    var isPreviewVisible: Boolean = false
    /**
     * Angle in degrees currently applied to the result image.
     */
    var rotationAngle = 0f
    /**
     * Reused by rotateFinishImage, which resets it on every call instead of allocating a new
     * matrix.
     */
    val imageMatrix = Matrix()
    var animator: ValueAnimator? = null

    /**
     * Must be registered as a field initializer, because registerForActivityResult has to be
     * called before the activity reaches STARTED.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        CameraPermissionResultCallback(this)
    )

    /**
     * Read and cleared by onResume, which then re-checks the permission and either binds the
     * camera or asks again.
     */
    var needsPermission = false

    /**
     * Built on first access from the launching intent; a missing string becomes "" and a missing
     * boolean becomes false.
     */
    val bundleData: PhotoBundleData by lazy {
        intent.run {
            PhotoBundleData(
                getBooleanExtra("isShowGuideImg", false),
                getStringExtra("guideInfo") ?: "",
                getBooleanExtra("isLocalModel", false),
                getStringExtra("forward_page") ?: "",
                getBooleanExtra("isShowScan", false),
                getStringExtra("custom_file_path") ?: "",
                getStringExtra("bizSource") ?: "",
                getBooleanExtra("crop", false)
            ).also {
                L.i("TakePhotoActivity", "bundleData = $it")
            }
        }
    }

    /**
     * Matches bizSource after trimming, so " agent_ai_calorie " selects CALORIE_MINIAPP; any other
     * value, including "", gives DEFAULT.
     */
    val captureMode: CaptureMode by lazy {
        val bizSource = bundleData.bizSource.trim()
        if (bizSource.contentEquals("agent_ai_calorie")) {
            CaptureMode.CALORIE_MINIAPP
        } else {
            CaptureMode.DEFAULT
        }
    }

    var isCalorieExpanded: Boolean = false

    // --- initSystemBarColor ---
    override fun initSystemBarColor() {
        SystemBarUtils.setTransparentStatusBar(this)
        SystemBarUtils.setStatusBarDarkFont(this, true)
        SystemBarUtils.setNavigationBarColor(this, Color.BLACK)
        SystemBarUtils.setNavigationBarDarkFont(this, false)
    }

    override fun isSystemBarsPadding(): Boolean {
        return false
    }

    // --- onCreate ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TakePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The insets listener is attached to the bottom bar only in edge-to-edge mode, and
        // requestApplyInsets makes it run right away for the current insets.
        if (EdgeToEdgeHelper.isEnabled(application)) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.bottomActionBar, BottomBarInsetsListener())
            ViewCompat.requestApplyInsets(binding.bottomActionBar)
        }

        if (!isCalorieMiniApp()) {
            binding.calorieGuidePanel.visibility = View.GONE
        } else {
            binding.calorieGuidePanel.visibility = View.VISIBLE
            binding.calorieGuideHeader.setOnClickListener { setCalorieGuideExpanded(!isCalorieExpanded, true) }
            // Starts collapsed with fromUser false, so opening the screen records no guide event.
            setCalorieGuideExpanded(false, false)
            updateCalorieButton()
        }

        orientationListener = PhotoOrientationListener(this)

        binding.imgSwitchCamera.setOnClickListener(SwitchCameraClickListener(this, 2))

        // Queries which cameras exist once the provider is ready, without holding the main thread;
        // the binding listener below goes on the same future, so it runs after this one. A failed
        // start, or hasCamera throwing, counts as that camera being absent.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val provider = try { cameraProviderFuture.get() } catch (_: Exception) { null }
            val hasFront = try { provider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true } catch (_: Exception) { false }
            val hasBack = try { provider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true } catch (_: Exception) { false }
            // Prefer the back camera; the switch button only makes sense with both cameras
            when {
                // With no camera the capture button is hidden and cameraSelector stays null.
                !hasFront && !hasBack -> { binding.imgCapture.visibility = View.INVISIBLE }
                hasFront && hasBack -> {
                    cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    binding.imgSwitchCamera.visibility = View.VISIBLE
                }
                else -> {
                    // With a single camera there is nothing to switch to, so the switch button is
                    // hidden and the camera that exists is chosen.
                    binding.imgSwitchCamera.visibility = View.INVISIBLE
                    if (hasFront) cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                    else if (hasBack) cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                }
            }
        }, ContextCompat.getMainExecutor(this))

        binding.imgCapture.setOnClickListener(CaptureClickListener(this, 6))

        binding.imgTorch.visibility = View.INVISIBLE
        binding.imgTorch.setOnClickListener(TorchClickListener(this, 1))

        // The guide button is hidden in calorie mode or when guideInfo is empty; otherwise the
        // dialog opens at once if isShowGuideImg is set.
        if (isCalorieMiniApp()) {
            binding.imgGuide.visibility = View.GONE
        } else if (bundleData.guideInfo.isEmpty()) {
            binding.imgGuide.visibility = View.GONE
        } else {
            if (bundleData.isShowGuideImg) {
                GuideDialog(this, bundleData.guideInfo).show()
            }
            binding.imgGuide.setOnClickListener(GuideClickListener(this, 4))
        }

        binding.imgCancel.setOnClickListener(CancelClickListener(this, 4))

        binding.imgComplete.setOnClickListener(CompleteClickListener(this, 2))

        binding.imgAlbum.setOnClickListener(AlbumClickListener(this, 2))

        binding.imgClose.setOnClickListener(CloseClickListener(this, 2))

        // Hidden at start; only the scan animation started in onResume uses it, when isShowScan is
        // set.
        binding.scanView.visibility = View.GONE
        binding.imgRotate.setOnClickListener(RotateClickListener(this, 4))

        val listener = PinchZoomListener(this)
        scaleGestureDetector = ScaleGestureDetector(this, listener)
        // Every touch goes to the pinch detector and is consumed; performClick keeps the click
        // reported for accessibility.
        binding.previewView.setOnTouchListener { v, event ->
            scaleGestureDetector?.onTouchEvent(event)
            v.performClick()
            true
        }

        binding.zoomTierBar.setOnTierClick { w -> setZoomAndRefresh(w) }
        binding.zoomTierBar.update(zoomState.snapshot())

        // Without the permission, binding is left to the permission callback; with it, binding
        // waits for the provider future on the main executor.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            if (cameraControl == null) {
                cameraProviderFuture.addListener(CameraProviderListener(cameraProviderFuture, this, null), ContextCompat.getMainExecutor(this))
            }
        }
    }

    /**
     * Clamps the tapped ratio before applying it; for example, with bounds 0.6 to 10, a tap on 20
     * sets 10, and both the camera and the tier bar get that one snapshot.
     */
    fun setZoomAndRefresh(w: Float) {
        zoomState.currentRatio = w.coerceIn(zoomState.minRatio, zoomState.maxRatio)
        val state = zoomState.snapshot()
        cameraControl?.useCaseAdapter?.control?.setZoomRatio(state.ratio)
        binding.zoomTierBar.update(state)
    }

    // --- resumeable/pauseable ---
    override fun getPageName(): String = "TakePhotoActivity"

    /**
     * Runs on every return to the foreground, so it restarts what onPause stopped.
     */
    override fun onResume() {
        super.onResume()
        if (bundleData.isShowScan) {
            val line = binding.scanView
            val parent = line.parent as View
            // Posted to the line's queue rather than run inline, so that the parent view it
            // measures against is attached first.
            line.post(ScanAnimationRunnable(parent, line, this))
        }
        // Handles a return from elsewhere while the camera permission was still pending.
        if (needsPermission) {
            needsPermission = false
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
            ) {
                if (cameraControl == null) {
                    val future = ProcessCameraProvider.getInstance(this)
                    future.addListener(CameraProviderListener(future, this, null), ContextCompat.getMainExecutor(this))
                }
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
        orientationListener?.enable()
        updateCalorieButton()
        // Only while still previewing are icons turned to the last rotation and zoom reset to 1x,
        // and the zoom reset needs a bound camera.
        if (!isCaptured) {
            rotateIcons(rotation)
            if (cameraControl != null) applyZoom()
        }
    }

    var scanAnimator: ObjectAnimator? = null

    /**
     * Stops the scan animation and orientation callbacks while the screen is hidden; onResume
     * starts both again.
     */
    override fun onPause() {
        super.onPause()
        if (bundleData.isShowScan) {
            scanAnimator?.cancel()
            scanAnimator = null
        }
        orientationListener?.disable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns the torch off before leaving, if a camera was bound.
        cameraControl?.useCaseAdapter?.control?.enableTorch(false)
        orientationListener?.disable()
        orientationListener = null
        animator?.cancel()
        animator = null
    }

    override fun onBackPressed() {
        // Backing out still reports RESULT_OK, but the intent carries no imagePath extra.
        setResult(RESULT_OK, Intent())
        finish()
        ActivityTransitionUtils.overrideTransition(this, 4)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code is handled; a cancelled pick or an empty
        // resolved path changes nothing.
        if (272 == requestCode && RESULT_OK == resultCode) {
            val path = PickedImageResolver.resolvePath(this, data, bundleData.customFilePath)
            if (!path.isNullOrEmpty()) {
                chooseFile = File(path)
                // A picked file carries no capture rotation, so it is shown at 0 degrees.
                capturedRotation = 0
                val bitmap = BitmapFactory.decodeFile(chooseFile?.absolutePath ?: "")
                if (bitmap != null) showCapturedImage(bitmap)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the capture target rotation in step with the display, so later captures match the
        // new orientation.
        imageCapture?.targetRotation = getDisplayRotation()
    }

    // --- Helpers ---

    fun observeCameraState(cam: BoundCamera) {
        val adapter = cam.useCaseAdapter
        if (adapter.info.hasFlashUnit()) {
            binding.imgTorch.visibility = View.VISIBLE
        } else {
            binding.imgTorch.visibility = View.INVISIBLE
        }
        adapter.info.torchState.observe(this) { state -> setTorchState(state == TorchState.ON) }
    }

    /**
     * Always resets zoom to 1x, clamped into the camera's range; for example, with a minimum of 2,
     * the ratio becomes 2.
     */
    fun applyZoom() {
        zoomState.currentRatio = 1f.coerceIn(zoomState.minRatio, zoomState.maxRatio)
        val state = zoomState.snapshot()
        cameraControl?.useCaseAdapter?.control?.setZoomRatio(state.ratio)
        binding.zoomTierBar.update(state)
    }

    /**
     * Does nothing outside calorie mode; only an expansion the user made is tracked, and a
     * collapse never is.
     */
    fun setCalorieGuideExpanded(expanded: Boolean, fromUser: Boolean) {
        if (!isCalorieMiniApp()) return
        isCalorieExpanded = expanded
        binding.calorieGuideContent.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.calorieGuideMask.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.imgCalorieArrow.setImageResource(
            if (expanded) R.drawable.take_photo_calorie_arrow_up else R.drawable.take_photo_calorie_arrow_down
        )
        binding.calorieGuideHeader.contentDescription = getString(
            if (expanded) R.string.calorie_capture_guide_title_expanded else R.string.calorie_capture_guide_title_collapsed
        )
        if (fromUser && expanded) {
            TakePhotoTracker.track(bundleData.bizSource, "guide", "")
        }
    }

    fun updateCalorieButton() {
        // The panel shows only in calorie mode and only before a capture.
        binding.calorieGuidePanel.visibility = if (isCalorieMiniApp() && !isCaptured) View.VISIBLE else View.GONE
    }

    fun isCalorieMiniApp(): Boolean = captureMode == CaptureMode.CALORIE_MINIAPP

    /**
     * Returns the display's Surface rotation constant, or DEFAULT_INT when the preview is not
     * attached to a display.
     */
    fun getDisplayRotation(): Int = binding.previewView.display?.rotation ?: DEFAULT_INT

    fun setTorchState(enabled: Boolean) {
        if (enabled) {
            binding.imgTorch.setImageResource(R.drawable.flash_torch_on)
            binding.imgTorch.setBackgroundResource(R.drawable.take_photo_torch_on_bg)
        } else {
            binding.imgTorch.setImageResource(R.drawable.flash_torch_off)
            binding.imgTorch.setBackgroundResource(R.drawable.take_photo_torch_off_bg)
        }
        // Called for every torch state change the observer reports, so each one is tracked.
        TakePhotoTracker.track(bundleData.bizSource, "torch", if (enabled) "on" else "off")
    }

    /**
     * Locks or unlocks the cancel and done buttons together.
     */
    fun setCaptureEnabled(enabled: Boolean) {
        binding.imgComplete.apply { isEnabled = enabled; isClickable = enabled }
        binding.imgCancel.apply { isEnabled = enabled; isClickable = enabled }
    }

    fun finishWithImage(uriString: String) {
        // Forwarding happens in addition to the result, not instead of it; the result is set and
        // the activity finishes either way.
        if (!bundleData.forwardPage.isNullOrEmpty()) {
            PageForwarder.forward(this, RESULT_OK, ResultExtra.of("imagePath", uriString), bundleData.forwardPage)
        }
        Intent().apply {
            putExtra("imagePath", uriString)
            setResult(RESULT_OK, this)
        }
        finish()
        ActivityTransitionUtils.overrideTransition(this, 4)
        TakePhotoTracker.track(bundleData.bizSource, "preprocess", "pass")
    }

    fun syncZoomState(cam: BoundCamera) {
        // Without a live zoom state yet, the previous bounds are kept.
        val liveState = cam.useCaseAdapter.info.zoomState.value
        liveState?.let {
            zoomState.minRatio = it.minZoomRatio
            // Caps the maximum at 10x; for example, a camera range of 0.6 to 30 becomes 0.6 to 10.
            zoomState.maxRatio = min(it.maxZoomRatio, 10f)
            zoomState.currentRatio = zoomState.currentRatio.coerceIn(zoomState.minRatio, zoomState.maxRatio)
        }
        // Applies zoom after the bounds change, which resets the ratio to 1x.
        applyZoom()
    }

    fun playFlashAnimation(onEnd: () -> Unit) {
        // Fades the overlay to transparent over 150 ms, hides it, and only then runs onEnd.
        binding.flashOverlay.apply {
            visibility = View.VISIBLE
            animate().alpha(0f).setDuration(150).withEndAction {
                visibility = View.GONE
                onEnd()
            }
        }
    }

    /**
     * Switches from the camera group to the result group and moves into the review phase.
     */
    fun showCapturedImage(bitmap: Bitmap) {
        binding.cameraGroup.visibility = View.INVISIBLE
        binding.resultGroup.visibility = View.VISIBLE

        // Cancel and done buttons fly out from the capture button's center
        val cancelBtn = binding.imgCancel
        val cancelButtonTarget: View = binding.imgCapture
        // Each centre is the view's top-left screen position plus half its width and height.
        val cancelTargetXY = IntArray(2).also { cancelButtonTarget.getLocationOnScreen(it) }
            .let { Pair(
                it[0] + cancelButtonTarget.width / 2f,
                it[1] + cancelButtonTarget.height / 2f
            ) }
        val cancelSelfXY = IntArray(2).also { cancelBtn.getLocationOnScreen(it) }
            .let { Pair(
                it[0] + cancelBtn.width / 2f,
                it[1] + cancelBtn.height / 2f
            ) }

        val doneBtn = binding.imgComplete
        val doneButtonTarget: View = binding.imgCapture
        val doneTargetXY = IntArray(2).also { doneButtonTarget.getLocationOnScreen(it) }
            .let { Pair(
                it[0] + doneButtonTarget.width / 2f,
                it[1] + doneButtonTarget.height / 2f
            ) }
        val doneSelfXY = IntArray(2).also { doneBtn.getLocationOnScreen(it) }
            .let { Pair(
                it[0] + doneBtn.width / 2f,
                it[1] + doneBtn.height / 2f
            ) }

        cancelBtn.run {
            // The button is offset onto the capture button's centre and animated back to its own
            // place; for example, a capture centre at x 540 and a cancel centre at x 200 give a
            // start offset of 340.
            translationX = cancelTargetXY.first - cancelSelfXY.first
            translationY = cancelTargetXY.second - cancelSelfXY.second
            alpha = 0f
            animate().translationX(0f).translationY(0f).alpha(1f).setDuration(400).start()
        }
        doneBtn.run {
            translationX = doneTargetXY.first - doneSelfXY.first
            translationY = doneTargetXY.second - doneSelfXY.second
            alpha = 0f
            animate().translationX(0f).translationY(0f).alpha(1f).setDuration(400).start()
        }

        binding.resultMask.visibility = View.VISIBLE
        binding.imgFinish.setImageBitmap(bitmap)
        binding.imgFinish.visibility = View.VISIBLE

        // Any value other than 90, 180 or 270 falls back to 0 degrees.
        val captureRotationAngle = when (capturedRotation) {
            90 -> 90f
            180 -> 180f
            270 -> 270f
            else -> 0f
        }
        rotationAngle = captureRotationAngle
        isPreviewVisible = false
        isCaptured = true
        // Posted so that imgFinish has a size; rotateFinishImage returns early while the width or
        // height is 0.
        binding.imgFinish.post { rotateFinishImage(captureRotationAngle) }
        binding.imgTorch.visibility = View.GONE
        binding.imgAlbum.visibility = View.GONE
        binding.imgGuide.visibility = View.GONE
        binding.zoomTierBar.visibility = View.GONE
        updateCalorieButton()
        binding.imgRotate.visibility = View.VISIBLE
    }

    /**
     * Does nothing until there is a drawable, a laid-out view and a positive image size, and it
     * replaces any previous transform.
     */
    fun rotateFinishImage(targetAngle: Float) {
        val image = binding.imgFinish
        val drawable = image.drawable ?: return
        val containerWidth = image.width.toFloat()
        val containerHeight = image.height.toFloat()
        if (containerWidth == 0f || containerHeight == 0f) return
        val imageWidth = drawable.intrinsicWidth.toFloat()
        val imageHeight = drawable.intrinsicHeight.toFloat()
        if (imageWidth <= 0 || imageHeight <= 0) return

        // Fit the rotated bounding box into the view, then rotate around its center
        val rad = Math.toRadians(targetAngle.toDouble())
        val sinV = abs(sin(rad)).toFloat()
        val cosV = abs(cos(rad)).toFloat()
        val bboxWidth = imageWidth * cosV + imageHeight * sinV
        val bboxHeight = imageWidth * sinV + imageHeight * cosV
        // Scales the rotated bounding box to fit; for example, a 4000x3000 image in a 1080x1920
        // view at 90 degrees gives a 3000x4000 box and a scale of min(0.36, 0.48) = 0.36.
        val scale = minOf(containerWidth / bboxWidth, containerHeight / bboxHeight)

        imageMatrix.apply {
            reset()
            postScale(scale, scale)
            // Centres the unrotated scaled image; in the 90-degree example that is (1080 - 1440) /
            // 2 = -180 and (1920 - 1080) / 2 = 420, before turning it around the view's centre
            // (540, 960).
            postTranslate(
                (containerWidth - imageWidth * scale) / 2f,
                (containerHeight - imageHeight * scale) / 2f
            )
            postRotate(targetAngle, containerWidth / 2f, containerHeight / 2f)
        }
        image.scaleType = ImageView.ScaleType.MATRIX
        image.imageMatrix = imageMatrix
    }

    fun rotateIcons(newRotation: Int) {
        // Negated so the icons turn against the device rotation; for example, a rotation of 90
        // turns them to -90.
        val angle = -when (newRotation) {
            90 -> 90f
            180 -> 180f
            270 -> 270f
            else -> 0f
        }
        // Only these icons follow the rotation; the cancel and done buttons are not in the list.
        listOf(
            binding.imgAlbum, binding.imgTorch,
            binding.imgGuide, binding.imgSwitchCamera,
            binding.imgCapture, binding.imgClose
        ).forEach {
            // Turn the shortest way to the target angle
            var delta = angle - it.getRotation()
            // Normalises delta into [-180, 180]; for example, going from 0 to -270 gives a delta
            // of -270, which becomes +90.
            while (delta > 180f) delta -= 360f
            while (delta < -180f) delta += 360f
            // rotationBy adds to the current rotation, so the stored rotation can end up outside
            // [-360, 360] while the visible angle stays right.
            it.animate().rotationBy(delta).setDuration(300).start()
        }
    }

    companion object {
        /**
         * Default for both rotation caches, and the fallback when there is no display rotation.
         */
        const val DEFAULT_INT = 0
    }
}
