/*
 * Stand-in for CameraX (not served here): the still-capture use case. This machine has no image
 * sensor, so a capture reports an error to its callback instead of saving a picture.
 */
package androidx.camera.core;

import java.io.File;
import java.util.concurrent.Executor;

public class ImageCapture {
    private int targetRotation;

    public interface OnImageSavedCallback {
        void onImageSaved(File file);

        void onError(Exception exception);
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public void takePicture(File file, Executor executor, OnImageSavedCallback callback) {
        executor.execute(() -> callback.onError(new IllegalStateException("no image sensor to capture " + file)));
    }
}
