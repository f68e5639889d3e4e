/*
 * Robolectric tests for the pinch-zoom image view. They cover how a new image is fitted into the
 * view, how a set aspect ratio drives the measured height, how the maximum scale is bounded, and
 * how computeAlignOffset centres small content and pulls larger content against the edges.
 */
package com.calverex.smart.video.weiget.imageview

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pinch-zoom image view. */
@RunWith(RobolectricTestRunner::class)
class ZoomableImageViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun fitsCentresAndKeepsItsAspect() {
        val view = ZoomableImageView(context, null)
        view.layout(0, 0, 400, 400)
        view.setImageDrawable(BitmapDrawable(context.resources, Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888)))
        val values = FloatArray(9).also { view.matrix.getValues(it) }
        // Fit-centre: a 1000×500 bitmap in a 400×400 view scales by min(400/1000, 400/500) = 0.4
        // to 400×200, which leaves (400−200)/2 = 100 above and below.
        assertEquals(0.4f, values[Matrix.MSCALE_X], 1e-4f)
        assertEquals(100f, values[Matrix.MTRANS_Y], 1e-4f)
        // scaleFactor counts zoom relative to the fitted size, so a freshly fitted image is at 1.
        assertEquals(1f, view.scaleFactor)

        view.setAspectRatio(1.5f)
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // With ratio 1.5 and an exact width of 1080, the height comes out as 1080 / 1.5 = 720.
        assertEquals(720, view.measuredHeight)
        view.setMaxScaleFactor(0.5f)
        // A maximum below 1 is raised to 1, so the fitted size always stays reachable.
        assertEquals(1f, view.maxScaleFactor)
    }

    @Test
    fun alignOffsetCentresSmallImagesAndClosesGaps() {
        // Content 200 wide spanning 50 to 250 in a 400 view: centring puts its start at
        // (400−200)/2 = 100, so the offset is +50.
        assertEquals(50f, ZoomableImageView.computeAlignOffset(50f, 250f, 200f, 400))
        // Content wider than the view that starts at 20 leaves a gap on the left; −20 moves its
        // start to 0.
        assertEquals(-20f, ZoomableImageView.computeAlignOffset(20f, 820f, 800f, 400))
        // Content from −450 to 350 leaves a 50 gap on the right of a 400 view; +50 brings its end
        // to the edge.
        assertEquals(50f, ZoomableImageView.computeAlignOffset(-450f, 350f, 800f, 400))
        // Content from −100 to 700 already covers 0 to 400, so no offset is needed.
        assertEquals(0f, ZoomableImageView.computeAlignOffset(-100f, 700f, 800f, 400))
    }
}
