/*
 * The answer to the photo screen's camera permission request: when granted, the camera is bound;
 * when refused, the screen stays usable for picking a photo from the album.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.take.photo.TakePhotoActivity

class CameraPermissionResultCallback(private val activity: TakePhotoActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (!granted) {
            L.i("TakePhotoActivity", "camera permission refused")
            return
        }
        if (activity.cameraControl == null) {
            val future = ProcessCameraProvider.getInstance(activity)
            future.addListener(CameraProviderListener(future, activity, null), ContextCompat.getMainExecutor(activity))
        }
    }
}
