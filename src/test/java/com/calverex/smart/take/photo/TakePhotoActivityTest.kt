/*
 * Launches the photo screen through an intent and checks the album path, a CameraX start-up
 * failure, the calorie guide mode and binding a single back camera. launch passes string extras,
 * waits for the CameraX provider future while pumping the main looper, and idles once more so
 * callbacks posted on completion run. The album test walks a picked image through review, a
 * 90-degree turn and return as a file path.
 */
package com.calverex.smart.take.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.util.Size
import android.view.View
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.RetryPolicy
import androidx.camera.lifecycle.ProcessCameraProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File
import java.util.concurrent.Future

/** The photo screen, launched from the manifest. */
@RunWith(RobolectricTestRunner::class)
class TakePhotoActivityTest {
    private fun launch(vararg extras: Pair<String, String>): TakePhotoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        val activity = Robolectric.buildActivity(TakePhotoActivity::class.java, intent).setup().get()
        // the screen learns its cameras once CameraX has started, on the main looper
        idleUntil(ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun idleUntil(future: Future<*>) {
        // Blocking on get could stall work queued on the main looper, so the loop drains the
        // looper and checks again every 10 ms.
        while (!future.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    /** CameraX keeps one provider per process: drop it so that the next test sees its own cameras. */
    @After
    fun shutDownCameraX() {
        idleUntil(ProcessCameraProvider.shutdown())
    }

    @Test
    fun albumPickIsReviewedTurnedAndReturned() {
        val activity = launch("guideInfo" to "hold steady")
        // no camera and no permission: capture hidden, permission asked
        assertEquals(View.INVISIBLE, activity.binding.imgCapture.visibility)
        assertNull(activity.cameraSelector)
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        // Without the calorie source, the calorie panel stays hidden and the plain guide image
        // shows.
        assertEquals(View.GONE, activity.binding.calorieGuidePanel.visibility)
        assertEquals(View.VISIBLE, activity.binding.imgGuide.visibility)

        activity.binding.imgAlbum.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The album is opened for a result with request code 272, which the results below answer.
        assertEquals(272, pick.requestCode)
        // a cancelled pick changes nothing
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        assertFalse(activity.isCaptured)

        val photo = File(activity.cacheDir, "picked.png")
        // The picked image is 40 wide and 20 high, written as PNG to the cache directory.
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(activity.isCaptured)
        assertEquals(View.VISIBLE, activity.binding.resultGroup.visibility)
        assertEquals(View.VISIBLE, activity.binding.imgRotate.visibility)
        // Once an image is taken, the result group and rotate button show and the album button
        // hides.
        assertEquals(View.GONE, activity.binding.imgAlbum.visibility)

        activity.binding.imgRotate.performClick()
        // One press sets the angle to 90 degrees.
        assertEquals(90f, activity.rotationAngle)
        activity.binding.imgComplete.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The returned extra holds a URI string, so its path is parsed out before decoding.
        val path = Uri.parse(shadowOf(activity).resultIntent.getStringExtra("imagePath")).path!!
        val saved = android.graphics.BitmapFactory.decodeFile(path)
        assertEquals(20, saved.width)
        // Worked case: the 40 x 20 pick, turned by 90 degrees, is saved as 20 x 40.
        assertEquals(40, saved.height)
    }

    @Test
    fun albumPickThatIsNoImageChangesNothing() {
        // as on a device, a file that is not an image decodes to null
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val activity = launch()
        activity.binding.imgAlbum.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val notImage = File(activity.cacheDir, "notes.txt").apply { writeText("not an image") }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(notImage)))
        assertFalse(activity.isCaptured)
        // The album button staying visible shows that the screen never entered review.
        assertEquals(View.VISIBLE, activity.binding.imgAlbum.visibility)
    }

    @Test
    fun aCameraThatFailsToStartLeavesTheAlbum() {
        // the device reports a camera that CameraX cannot find, so its start fails
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        ProcessCameraProvider.configureInstance(CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setCameraProviderInitRetryPolicy(RetryPolicy.NEVER).build())
        val activity = launch()
        assertEquals(View.INVISIBLE, activity.binding.imgCapture.visibility)
        // The capture button stays hidden and the album remains the way in.
        assertEquals(View.VISIBLE, activity.binding.imgAlbum.visibility)
    }

    @Test
    fun calorieModeAndBackPress() {
        // The source is padded with spaces, yet calorie mode still turns on.
        val activity = launch("bizSource" to " agent_ai_calorie ", "guideInfo" to "x")
        assertEquals(View.VISIBLE, activity.binding.calorieGuidePanel.visibility)
        assertEquals(View.GONE, activity.binding.imgGuide.visibility)
        // Clicking the header expands the guide content.
        activity.binding.calorieGuideHeader.performClick()
        assertEquals(View.VISIBLE, activity.binding.calorieGuideContent.visibility)
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Backing out still returns RESULT_OK, but without an image path.
        assertFalse(shadowOf(activity).resultIntent.hasExtra("imagePath"))
    }

    @Test
    fun bindsTheOnlyCameraWhenPermitted() {
        val app = RuntimeEnvironment.getApplication()
        // This test grants the camera permission and registers one back-facing camera with a flash
        // and a reported digital zoom of 30.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(back).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 30f)
        // what CameraX reads to configure a still capture: a 640x480 JPEG (BLOB 0x21) output
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(0x21, Size(640, 480)).build())
        shadowOf(back).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 640, 480))
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        // The single camera is added under id "0" so that CameraX finds it through the camera
        // manager.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", back)

        val activity = launch()
        // An extra idle runs work posted after launch returns.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CameraSelector.DEFAULT_BACK_CAMERA, activity.cameraSelector)
        // With only one camera there is nothing to switch to, so the switch button stays
        // invisible.
        assertEquals(View.INVISIBLE, activity.binding.imgSwitchCamera.visibility)
        assertNotNull(activity.cameraControl)
        // With FLASH_INFO_AVAILABLE set to true above, the torch button shows.
        assertEquals(View.VISIBLE, activity.binding.imgTorch.visibility)
        assertEquals(10f, activity.zoomState.maxRatio)
        activity.setZoomAndRefresh(20f)
        // The screen caps the ratio at 10 although the camera reports 30, so asking for 20 leaves
        // the camera at 10.
        assertEquals(10f, activity.cameraControl!!.useCaseAdapter.info.zoomState.value!!.zoomRatio)
        activity.binding.imgTorch.performClick()
        // A torch click turns the torch on through the bound camera control.
        assertEquals(androidx.camera.core.TorchState.ON, activity.cameraControl!!.useCaseAdapter.info.torchState.value)
    }
}
