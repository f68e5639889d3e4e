/*
 * Image view that zooms and pans its picture through one shared Matrix. The image is first fitted
 * and centered, then pinch and double-tap change the scale between minScale and maxScale, and
 * drags move it. Every change is clamped so no gap shows while the image overfills the view. Touch
 * events go to a ScaleGestureDetector and a GestureDetector, whose inner listeners edit the matrix
 * and then call clampMatrixTranslation to apply it. While the view is touched or zoomed, the
 * parent is told not to intercept, so a scrolling container only takes gestures back at minimum
 * scale.
 */
package com.calverex.smart.gallery.preview.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import unnamed.ImageMath

class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    // Matrix for scaling/Panning
    internal val imageMatrix = Matrix()
    /**
     * Scratch buffer reused by currentScale to read the matrix's nine entries without allocating
     * each time.
     */
    private val matrixValues = FloatArray(9)

    // Scale properties
    internal var minScale = 1f
        set(value) {
            field = value
        }

    internal var maxScale = 3f
        set(value) {
            field = value
        }

    /**
     * Ratio of maxScale to minScale. Setting it recomputes maxScale from the current minScale; for
     * example, minScale 0.5 and a value of 4 give maxScale 2. fitImageToView reapplies the ratio
     * after each refit.
     */
    var maxScaleMultiplier = 3f
        set(value) {
            field = value
            val newUpdateValue = minScale * value
            maxScale = newUpdateValue
        }

    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())
    private val gestureDetector = GestureDetector(context, GestureListener())

    // Callback when user taps
    private var singleTapListener: (() -> Unit)? = null

    init {
        // The MATRIX scale type is needed so the matrix set by this class is used as-is for
        // drawing.
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * Extracts current zoom scale from matrix
     */
    private val currentScale: Float
        get() {
            imageMatrix.getValues(matrixValues)
            // Reading only the X scale is enough because every scale this class applies is uniform
            // on both axes.
            return matrixValues[Matrix.MSCALE_X]
        }


    /**
     * Calculates and applies the "Fit Center" matrix.
     * Ensures image fits on screen at startup.
     */
    private fun fitImageToView() {
        val d = drawable ?: return
        // Before layout the size is zero; onSizeChanged calls this again once the size is known.
        if (width == 0 || height == 0) return

        val dw = d.intrinsicWidth.toFloat()
        val dh = d.intrinsicHeight.toFloat()

        // Avoid crashes if ImageView size or Image size is invalid/0
        if (dw <= 0 || dh <= 0) return

        val vw = width.toFloat()
        val vh = height.toFloat()

        val scaleX = vw / dw
        val scaleY = vh / dh
        // The smaller ratio makes the whole image fit. A 2000x1000 image in a 1080x1920 view gives
        // ratios of 0.54 and 1.92, so the scale is 0.54 and, with the default multiplier of 3,
        // maxScale becomes 1.62.
        val scale = minOf(scaleX, scaleY)

        minScale = scale
        maxScale = minScale * maxScaleMultiplier

        imageMatrix.reset()
        imageMatrix.postScale(scale, scale)
        imageMatrix.postTranslate(
            ImageMath.centerOffset(dw, scale, vw, 2f),
            ImageMath.centerOffset(dh, scale, vh, 2f),
        )
        setImageMatrix(imageMatrix)
    }

    /**
     * Clamps matrix to prevent white space gaps.
     * On an axis where the image is smaller than the view, the image is centered.
     */
    private fun clampMatrixTranslation() {
        val d = drawable ?: return

        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        // Maps the drawable's bounds through the matrix to find where the image currently lies on
        // screen.
        imageMatrix.mapRect(rect)

        val vw = width.toFloat()
        val vh = height.toFloat()

        var deltaX = 0f
        var deltaY = 0f

        // --- HORIZONTAL CLAMPING ---
        if (rect.width() <= vw) {
            // Center horizontally if image is smaller than screen
            deltaX = (vw - rect.width()) / 2 - rect.left
        } else {
            // Normal clamping if image is larger than screen
            if (rect.left > 0) {
                // For a 2000-wide image whose left edge sits at 50 in a 1080-wide view, deltaX is
                // -50, which pulls the edge back to 0.
                deltaX = -rect.left
            } else if (rect.right < vw) {
                deltaX = vw - rect.right
            }
        }

        // --- VERTICAL CLAMPING ---
        if (rect.height() <= vh) {
            // Center vertically if image is smaller than screen
            deltaY = (vh - rect.height()) / 2 - rect.top
        } else {
            // Normal clamping if image is larger than screen
            if (rect.top > 0) {
                deltaY = -rect.top
            } else if (rect.bottom < vh) {
                deltaY = vh - rect.bottom
            }
        }

        imageMatrix.postTranslate(deltaX, deltaY)
        setImageMatrix(imageMatrix)
    }

    /**
     * Recalculate matrix if view size changes (rotation, layout updates)
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImageToView()
    }


    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Posting defers the fit to a later message. If the size is still zero then, the fit
        // returns early and onSizeChanged does it instead.
        post { fitImageToView() }
    }


    /*
     * --------------------------
     * Inner Listeners
     * --------------------------
     */

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = currentScale
            val factor = detector.scaleFactor
            // The target scale is clamped rather than the factor. At scale 1 with maxScale 3, a
            // factor of 4 gives newScale 3 and totalFactor 3, so the pinch stops exactly at the
            // limit.
            val newScale = (factor * scale).coerceIn(minScale, maxScale)
            val totalFactor = newScale / scale

            // Scaling about the focus point keeps the spot between the fingers fixed on screen.
            imageMatrix.postScale(totalFactor, totalFactor, detector.focusX, detector.focusY)
            clampMatrixTranslation()
            return true
        }
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float,
        ): Boolean {
            val currentScale = currentScale
            // The 0.01 margin absorbs float error, so an image back at minScale is not panned and
            // the scroll is left unconsumed.
            if (currentScale > minScale + 0.01f) {
                // Apply panning if image is zoomed in
                imageMatrix.postTranslate(-distanceX, -distanceY)
                clampMatrixTranslation()
                return true
            }
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val currentScale = currentScale
            // Threshold to detect "middle state" (average of min and max)
            val midScale = (minScale + maxScale) / 2f
            // With minScale 0.54 and maxScale 1.62 the midpoint is 1.08. From 0.54 the image zooms
            // to 1.62 by a factor of 3, and from any scale at or above 1.08 it returns to
            // minScale.
            val targetScale = if (currentScale < midScale) maxScale else minScale
            val scaleFactor = targetScale / currentScale

            imageMatrix.postScale(scaleFactor, scaleFactor, e.x, e.y)
            clampMatrixTranslation()

            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Trigger the callback if set
            singleTapListener?.invoke()
            return true
        }
    }

    // 设置单击监听器
    fun setOnSingleTapListener(listener: () -> Unit) {
        singleTapListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stop the parent from intercepting touches as soon as the image is touched
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // If image is back at min scale, let the parent intercept touches again
                if (currentScale <= minScale + 0.01f) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        // Pass touch events to scale and gesture detectors
        val scaleHandled = scaleDetector.onTouchEvent(event)
        // Both results are stored before the || below, so short-circuiting never skips feeding a
        // detector. The scale detector always sees the event first.
        val gestureHandled = gestureDetector.onTouchEvent(event)

        return gestureHandled || scaleHandled || super.onTouchEvent(event)
    }
}
