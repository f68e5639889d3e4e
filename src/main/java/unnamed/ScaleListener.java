/*
 * Pinch zoom of a ZoomableImageView: scales about the focus point, keeping the scale factor
 * between 1 and the view's maximum, then re-aligns the image.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.calverex.smart.video.weiget.imageview.ZoomableImageView;

public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final ZoomableImageView view;

    public ScaleListener(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float next = Math.max(1f, Math.min(view.scaleFactor * detector.getScaleFactor(), view.maxScaleFactor));
        float factor = next / view.scaleFactor;
        view.scaleFactor = next;
        view.matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        view.centerImage();
        view.setImageMatrix(view.matrix);
        return true;
    }
}
