/*
 * Taps on a ZoomableImageView: a double tap goes to its double-tap listener.
 */
package com.calverex.smart.video.weiget.imageview;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final ZoomableImageView view;

    public GestureListener(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (view.doubleTapListener == null) {
            return false;
        }
        view.doubleTapListener.onDoubleTap();
        return true;
    }
}
