/*
 * The camera that the photo screen bound, with its controls and its reported state.
 */
package unnamed

import androidx.camera.core.Camera

class BoundCamera(camera: Camera) {
    val useCaseAdapter = UseCaseAdapter(camera.cameraControl, camera.cameraInfo)

    class UseCaseAdapter(val control: Camera.Control, val info: Camera.Info)
}
