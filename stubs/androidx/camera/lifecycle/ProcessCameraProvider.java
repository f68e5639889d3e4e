/*
 * Stand-in for CameraX (not served here): finds the device's cameras through CameraManager and
 * binds one to a lifecycle owner, giving a Camera stand-in with the device's flash and zoom range.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

public class ProcessCameraProvider {
    private final CameraManager manager;
    private Camera bound;

    private ProcessCameraProvider(Context context) {
        manager = context.getSystemService(CameraManager.class);
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(new ProcessCameraProvider(context)));
    }

    public boolean hasCamera(CameraSelector selector) throws CameraAccessException {
        return find(selector) != null;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, ImageCapture imageCapture)
            throws CameraAccessException {
        CameraCharacteristics found = find(selector);
        if (found == null) {
            throw new IllegalArgumentException("no camera facing " + selector.getLensFacing());
        }
        Boolean flash = found.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        Float maxZoom = found.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        bound = new Camera(Boolean.TRUE.equals(flash), maxZoom == null ? 1f : maxZoom);
        return bound;
    }

    public void unbindAll() {
        bound = null;
    }

    private CameraCharacteristics find(CameraSelector selector) throws CameraAccessException {
        int facing = selector.getLensFacing() == CameraSelector.LENS_FACING_BACK
                ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer lens = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (lens != null && lens == facing) {
                return characteristics;
            }
        }
        return null;
    }
}
