/*
 * The views of the photo screen's layout (take_photo.xml).
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.calverex.smart.take.photo.R

/**
 * Built only through inflate. Each view is looked up once here, so an id missing from take_photo
 * fails construction at once on the non-null property.
 */
class TakePhotoBinding private constructor(val root: View) {
    val bottomActionBar: View = root.findViewById(R.id.bottomActionBar)
    val calorieGuidePanel: View = root.findViewById(R.id.calorieGuidePanel)
    val calorieGuideHeader: View = root.findViewById(R.id.calorieGuideHeader)
    val calorieGuideContent: View = root.findViewById(R.id.calorieGuideContent)
    val calorieGuideMask: View = root.findViewById(R.id.calorieGuideMask)
    /**
     * Some views are typed ImageView or ZoomTierBar. If the layout holds another view class under
     * that id, construction throws a ClassCastException.
     */
    val imgCalorieArrow: ImageView = root.findViewById(R.id.imgCalorieArrow)
    val imgSwitchCamera: View = root.findViewById(R.id.imgSwitchCamera)
    val imgCapture: View = root.findViewById(R.id.imgCapture)
    val imgTorch: ImageView = root.findViewById(R.id.imgTorch)
    val imgGuide: View = root.findViewById(R.id.imgGuide)
    val imgCancel: View = root.findViewById(R.id.imgCancel)
    val imgComplete: View = root.findViewById(R.id.imgComplete)
    val imgAlbum: View = root.findViewById(R.id.imgAlbum)
    val imgClose: View = root.findViewById(R.id.imgClose)
    val scanView: View = root.findViewById(R.id.scanView)
    val imgRotate: View = root.findViewById(R.id.imgRotate)
    val previewView: View = root.findViewById(R.id.previewView)
    val flashOverlay: View = root.findViewById(R.id.flashOverlay)
    val cameraGroup: View = root.findViewById(R.id.cameraGroup)
    val resultGroup: View = root.findViewById(R.id.resultGroup)
    val resultMask: View = root.findViewById(R.id.resultMask)
    val imgFinish: ImageView = root.findViewById(R.id.imgFinish)
    val zoomTierBar: ZoomTierBar = root.findViewById(R.id.zoomTierBar)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = TakePhotoBinding(inflater.inflate(R.layout.take_photo, null, false))
    }
}
