/*
 * Robolectric tests for the fisheye VR view's public API, the sensor path into its renderer, and
 * the UI config's patch-and-merge rules. Setters change the view's own state at once, but the
 * renderer's copy is written on the GL thread, so awaitGl polls until the renderer shows the
 * change before checking it. The last test works on config objects alone: patches that leave
 * fields unset must not overwrite earlier values, and merging onto a render config replaces only
 * the set fields.
 */
package com.calverex.smart.vr.render.view

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import com.calverex.smart.vr.render.api.bean.VRFisheyeUiConfig as UiBean
import com.calverex.smart.vr.render.view.config.VRFisheyeRenderConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The fisheye VR view's UI API and its config patching. */
@RunWith(RobolectricTestRunner::class)
class VRFisheyeViewTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The renderer's state is written on the GL thread. */
    private fun awaitGl(condition: () -> Boolean) {
        // Polls every 10 ms for up to 5 seconds and fails the test if the condition never holds.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("GL task did not run")
            Thread.sleep(10)
        }
    }

    @Test
    fun uiApiDrivesTheRenderer() {
        val view = VRFisheyeView(context)
        // A new view starts hidden.
        assertEquals(View.GONE, view.visibility)
        // The three trailing nulls leave the remaining fields unset.
        view.setConfig(UiBean(1.2f, 0.8f, 1.5f, null, null, null))
        assertEquals(1.2f, view.getConfig().circleScale)
        assertEquals(0.8f, view.getConfig().cropFactor)
        assertEquals(1.5f, view.getConfig().minZoom)
        // Waiting on minZoom and then reading circleScale without waiting relies on the whole
        // config reaching the renderer in one step.
        awaitGl { view.mRenderer.renderConfig.minZoom == 1.5f }
        assertEquals(1.2f, view.mRenderer.renderConfig.circleScale)

        view.setViewLocked(true)
        assertTrue(view.viewLocked)
        awaitGl { view.mRenderer.viewLocked }
        view.setDisplayMode(ViewMode.FLAT.ordinal)
        // Switching to the flat mode clears the view lock.
        assertFalse(view.viewLocked)
        view.setDisplayMode(ViewMode.VR_SPHERE.ordinal)
        awaitGl { view.getDisplayMode() == ViewMode.VR_SPHERE.ordinal }
        try {
            view.setDisplayMode(99)
            fail()
        } catch (e: IllegalArgumentException) {
            // Any code outside the ViewMode ordinals is rejected, with the code in the message.
            assertEquals("Unsupported VR display mode: 99", e.message)
        }
        view.release()
    }

    @Test
    fun aSetDisplayRotationRemapsTheSensor() {
        val view = VRFisheyeView(context)
        view.onResume()
        // Rotation 1 must give the remap onto AXIS_Y and AXIS_MINUS_X, which is the expected
        // matrix built below from the same vector.
        view.setDisplayRotation(1)
        val values = floatArrayOf(0.1f, 0.2f, 0.3f, 0.9f)
        view.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR), values).build())
        val raw = FloatArray(16).also { SensorManager.getRotationMatrixFromVector(it, values) }
        val landscape = FloatArray(16).also { SensorManager.remapCoordinateSystem(raw, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, it) }
        awaitGl { view.mRenderer.rotationMatrix.contentEquals(landscape) }
        // The tolerance is zero, so the view must build the matrix through the same SensorManager
        // calls to match exactly.
        assertArrayEquals(landscape, view.mRenderer.rotationMatrix, 0f)
        try {
            // Rotation 4 is rejected, with the value in the message.
            view.setDisplayRotation(4)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("Unsupported display rotation: 4", e.message)
        }
        view.release()
    }

    @Test
    fun uiConfigPatchesOnlyWhatIsSet() {
        val config = VRFisheyeUiConfig.empty()
        assertFalse(config.hasRendererFields())
        // The second patch is empty, so vrCropFactor keeps 0.8.
        config.applyPatch(VRFisheyeUiConfig(vrCropFactor = 0.8f))
        config.applyPatch(VRFisheyeUiConfig.empty())
        assertEquals(0.8f, config.vrCropFactor)
        assertTrue(config.hasRendererFields())
        val base = VRFisheyeRenderConfig()
        // Merging replaces only cropFactor on the base render config; every other field keeps its
        // default.
        assertEquals(base.copy(cropFactor = 0.8f), config.merge(base))
    }
}
