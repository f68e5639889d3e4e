/*
 * The camera that the photo screen bound, with its controls and its reported state.
 */
package unnamed

import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo

class BoundCamera(camera: Camera) {
    val useCaseAdapter = UseCaseAdapter(camera.cameraControl, camera.cameraInfo)

    class UseCaseAdapter(val control: CameraControl, val info: CameraInfo)
}
