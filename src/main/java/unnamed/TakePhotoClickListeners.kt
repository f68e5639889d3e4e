/*
 * The photo screen's buttons. Each takes the screen and the number of the control it serves.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.take.photo.TakePhotoActivity
import java.io.File

/**
 * Each button gets the screen and a control number; no listener in this file reads control.
 */
abstract class TakePhotoClickListener(@JvmField val activity: TakePhotoActivity, @JvmField val control: Int) :
    View.OnClickListener {

    /** A file for a new picture: the caller's path, or a new file in the cache. */
    fun newPhotoFile(): File {
        // A non-empty customFilePath is used for every picture, so each later capture or save
        // writes that same file; its parent directories are created first.
        val custom = activity.bundleData.customFilePath
        // Otherwise a new cache file named photo_<millis>.jpg.
        return if (custom.isNotEmpty()) File(custom).also { it.parentFile?.mkdirs() }
        else File(activity.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
    }
}

/** Turns to the other camera and binds it. */
class SwitchCameraClickListener(activity: TakePhotoActivity, control: Int) : TakePhotoClickListener(activity, control) {
    override fun onClick(v: View) {
        // With no selector the camera is not set up yet, so the tap does nothing.
        val current = activity.cameraSelector ?: return
        activity.cameraSelector =
            if (current == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        // Only rebinds when a camera is bound. Clearing cameraControl first makes the torch button
        // ignore taps until a new control is set.
        if (activity.cameraControl != null) {
            activity.cameraControl = null
            val future = ProcessCameraProvider.getInstance(activity)
            // The listener runs on the main thread once the provider future completes.
            future.addListener(CameraProviderListener(future, activity, null), ContextCompat.getMainExecutor(activity))
        }
    }
}

/** Flashes the preview and takes a picture, which is then shown for review. */
class CaptureClickListener(activity: TakePhotoActivity, control: Int) : TakePhotoClickListener(activity, control) {
    override fun onClick(v: View) {
        val capture = activity.imageCapture ?: return
        // Turned off here and back on in both save callbacks, so each outcome of the capture
        // restores it.
        activity.setCaptureEnabled(false)
        // The picture is taken only after the flash animation ends.
        activity.playFlashAnimation {
            val file = newPhotoFile()
            val options = ImageCapture.OutputFileOptions.Builder(file).build()
            capture.takePicture(options, ContextCompat.getMainExecutor(activity), object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    activity.capturedRotation = activity.rotation
                    activity.setCaptureEnabled(true)
                    // decodeFile returns null for an unreadable file; in that case nothing is
                    // shown.
                    BitmapFactory.decodeFile(file.absolutePath)?.let { activity.showCapturedImage(it) }
                }

                override fun onError(exception: ImageCaptureException) {
                    activity.setCaptureEnabled(true)
                    // A failed capture is only logged; the user can simply tap again.
                    L.e("TakePhotoActivity", "capture failed: $exception")
                }
            })
        }
    }
}

/** Turns the torch on or off. */
class TorchClickListener(activity: TakePhotoActivity, control: Int) : TakePhotoClickListener(activity, control) {
    override fun onClick(v: View) {
        // Null when no camera is bound, and then the tap is ignored.
        val adapter = activity.cameraControl?.useCaseAdapter ?: return
        // Toggles from the live torch state: ON turns the torch off, while OFF or a not-yet-known
        // value turns it on.
        adapter.control.enableTorch(adapter.info.torchState.value != TorchState.ON)
    }
}

/** Shows the shooting guide. */
class GuideClickListener(activity: TakePhotoActivity, control: Int) : TakePhotoClickListener(activity, control) {
    override fun onClick(v: View) {
        GuideDialog(activity, activity.bundleData.guideInfo).show()
    }
}

/** Drops the picture under review and goes back to the preview. */
class CancelClickListener(activity: TakePhotoActivity, control: Int) : TakePhotoClickListener(activity, control) {
    override fun onClick(v: View) {
        val b = activity.binding
        // Clears the review state, and the angle goes back to 0 so the next picture starts
        // unturned.
        activity.isCaptured = false
        activity.chooseFile = null
        activity.rotationAngle = 0f
        b.resultGroup.visibility = View.GONE
        b.imgFinish.visibility = View.GONE
        b.imgFinish.setImageDrawable(null)
        b.imgRotate.visibility = View.GONE
        b.cameraGroup.visibility = View.VISIBLE
        b.imgAlbum.visibility = View.VISIBLE
        b.zoomTierBar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space. It stays hidden when no camera is
        // bound or the camera has no flash unit.
        b.imgTorch.visibility =
            if (activity.cameraControl?.useCaseAdapter?.info?.hasFlashUnit() == true) View.VISIBLE else View.INVISIBLE
        // The guide button returns only outside the calorie mini-app and only when guide info
        // exists.
        if (!activity.isCalorieMiniApp() && activity.bundleData.guideInfo.isNotEmpty()) b.imgGuide.visibility = View.VISIBLE
        activity.updateCalorieButton()
    }
}

/** Saves the picture under review, turned as shown, and returns its path. */
class CompleteClickListener(activity: TakePhotoActivity, control: Int) : TakePhotoClickListener(activity, control) {
    override fun onClick(v: View) {
        // Ignored when nothing is under review or the drawable is not a BitmapDrawable.
        val shown = (activity.binding.imgFinish.drawable as? BitmapDrawable)?.bitmap ?: return
        // Angles of 0 or 360 reuse the shown bitmap. An angle of 90 builds a new, filtered bitmap
        // with width and height swapped.
        val turned = if (activity.rotationAngle % 360f == 0f) shown
        else Bitmap.createBitmap(shown, 0, 0, shown.width, shown.height, Matrix().apply { postRotate(activity.rotationAngle) }, true)
        val file = newPhotoFile()
        activity.setCaptureEnabled(false)
        // JPEG at quality 90, written on the main thread. use closes the stream even if compress
        // throws.
        file.outputStream().use { turned.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result is a file: URI string of the saved picture.
        activity.finishWithImage(Uri.fromFile(file).toString())
    }
}

/** Opens the album to pick a picture instead. */
class AlbumClickListener(activity: TakePhotoActivity, control: Int) : TakePhotoClickListener(activity, control) {
    @Suppress("DEPRECATION")
    override fun onClick(v: View) {
        // The picked image comes back through the activity's result handling under request code
        // 272.
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), 272)
    }
}

/** Leaves the screen as the back key does. */
class CloseClickListener(activity: TakePhotoActivity, control: Int) : TakePhotoClickListener(activity, control) {
    @Suppress("DEPRECATION")
    override fun onClick(v: View) {
        // Goes through back handling, so closing and the back key behave alike.
        activity.onBackPressed()
    }
}

/** Turns the picture under review by a quarter turn. */
class RotateClickListener(activity: TakePhotoActivity, control: Int) : TakePhotoClickListener(activity, control) {
    override fun onClick(v: View) {
        // Cycles through 0, 90, 180 and 270 degrees: from 270, adding 90 gives 360, and % 360
        // brings it back to 0.
        activity.rotationAngle = (activity.rotationAngle + 90f) % 360f
        activity.rotateFinishImage(activity.rotationAngle)
    }
}
