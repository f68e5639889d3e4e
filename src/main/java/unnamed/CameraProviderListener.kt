/*
 * Runs when the camera provider is ready: binds the photo screen's chosen camera with a capture
 * use case, hands the bound camera to the screen, then runs onBound if given.
 */
package unnamed

import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.take.photo.TakePhotoActivity
import com.google.common.util.concurrent.ListenableFuture

class CameraProviderListener(
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val activity: TakePhotoActivity,
    private val onBound: Runnable?
) : Runnable {
    override fun run() {
        val selector = activity.cameraSelector ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            val provider = future.get()
            provider.unbindAll()
            val capture = ImageCapture.Builder().setTargetRotation(activity.getDisplayRotation()).build()
            val camera = BoundCamera(provider.bindToLifecycle(activity, selector, capture))
            activity.imageCapture = capture
            activity.cameraControl = camera
            activity.observeCameraState(camera)
            activity.syncZoomState(camera)
            onBound?.run()
        } catch (e: Exception) {
            L.e("TakePhotoActivity", "bind camera failed: $e")
        }
    }
}
