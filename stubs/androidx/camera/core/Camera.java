/*
 * Stand-in for CameraX (not served here): a camera bound to a lifecycle. Zoom and torch requests
 * are kept and reported through the camera's info, within what the device's characteristics allow.
 */
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class Camera {
    private final boolean flashUnit;
    private final float maxZoom;
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    private final MutableLiveData<ZoomState> zoomState;
    private final Control control = new Control();
    private final Info info = new Info();

    public Camera(boolean flashUnit, float maxZoom) {
        this.flashUnit = flashUnit;
        this.maxZoom = maxZoom;
        zoomState = new MutableLiveData<>(new ZoomState(1f, 1f, maxZoom));
    }

    public Control getCameraControl() {
        return control;
    }

    public Info getCameraInfo() {
        return info;
    }

    public class Control {
        public void setZoomRatio(float ratio) {
            zoomState.setValue(new ZoomState(Math.max(1f, Math.min(ratio, maxZoom)), 1f, maxZoom));
        }

        public void enableTorch(boolean on) {
            if (flashUnit) {
                torchState.setValue(on ? TorchState.ON : TorchState.OFF);
            }
        }
    }

    public class Info {
        public boolean hasFlashUnit() {
            return flashUnit;
        }

        public LiveData<Integer> getTorchState() {
            return torchState;
        }

        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }
    }
}
