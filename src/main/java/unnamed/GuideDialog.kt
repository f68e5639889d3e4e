/*
 * Shows the photo screen's shooting guide.
 */
package unnamed

import android.app.Dialog
import android.widget.TextView
import com.calverex.smart.take.photo.TakePhotoActivity

class GuideDialog(activity: TakePhotoActivity, guideInfo: String) : Dialog(activity) {
    init {
        // Tapping outside the dialog closes the guide.
        setCanceledOnTouchOutside(true)
        // The content is a plain TextView built in code, not an inflated layout; the padding of 48
        // is in pixels, not dp.
        setContentView(TextView(activity).apply {
            text = guideInfo
            setPadding(48, 48, 48, 48)
        })
    }
}
