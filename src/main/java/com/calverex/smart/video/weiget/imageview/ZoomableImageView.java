/*
 * Shows a drawable through an image matrix that is first fitted inside the view and then panned by
 * single-finger drags once it is zoomed past the fitted size. Each touch goes to a scale detector
 * and a gesture detector, whose listeners receive this view and share its matrix and scale fields.
 * fitImageToView rebuilds the fitted matrix and resets scaleFactor to 1 whenever the size or the
 * image changes. centerImage keeps a panned image centered or edge-aligned. The scroll callbacks
 * report the matrix translation, and onMeasure can derive the height from aspectRatio.
 */
package com.calverex.smart.video.weiget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.core.view.ScrollingView;

import unnamed.ImageMath;
import unnamed.ScaleListener;

/**
 * Description: 图片预览指的就是双指缩放
 */
public class ZoomableImageView extends ImageView implements ScrollingView {
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    /**
     * Current transform applied through setImageMatrix; panning posts translations onto it.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Fitted base transform from the last fitImageToView; matrix is reset to a copy of it.
     */
    public final Matrix fitMatrix = new Matrix();
    public final RectF imageRect = new RectF();
    /**
     * Zoom relative to the fitted size: 1 means fitted, and panning is enabled only above 1.
     */
    public float scaleFactor = 1.0f;
    public float maxScaleFactor = 5.0f;
    public OnDoubleTapListener doubleTapListener;
    /**
     * Width divided by height; a value of 0 or less leaves measuring unchanged.
     */
    public float aspectRatio;
    /**
     * Set once a move goes more than 5 px from the last position; cleared on down, up and cancel.
     */
    public boolean dragging;
    public float lastX, lastY;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener(this));
        gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
    }

    /**
     * Returns the shift that centers an axis when the image is no larger than the view; otherwise
     * it pulls the overhanging edge back to the view edge. Example with a 400 px view: a 200 px
     * image at min 50 gives (400-200)/2-50 = 50, which moves it to 100..300. An 800 px image at
     * min 20 gives -20, so the left edge lands at 0. At min -450 and max 350 it gives 50, so the
     * right edge lands at 400.
     */
    public static float computeAlignOffset(float min, float max, float imageSize, int viewSize) {
        if (imageSize <= viewSize) return (viewSize - imageSize) / 2 - min;
        if (min > 0) return -min;
        if (max < viewSize) return viewSize - max;
        return 0;
    }

    /**
     * Maps the drawable bounds through the current matrix to find where the image sits on screen,
     * then translates each axis by computeAlignOffset; the caller must still apply the matrix.
     */
    public final void centerImage() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;

        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(imageRect);

        float offsetX = computeAlignOffset(imageRect.left, imageRect.right, imageRect.width(), getWidth());
        float offsetY = computeAlignOffset(imageRect.top, imageRect.bottom, imageRect.height(), getHeight());

        matrix.postTranslate(offsetX, offsetY);
    }

    public final void fitImageToView() {
        Drawable drawable = getDrawable();
        // A zero-sized view would give a meaningless scale, so fitting waits until onSizeChanged
        // supplies real dimensions.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) return;

        float intrinsicWidth = drawable.getIntrinsicWidth();
        float intrinsicHeight = drawable.getIntrinsicHeight();
        // Drawables that report no positive intrinsic size are left untouched, which also avoids
        // dividing by zero.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) return;

        // The smaller ratio makes the whole image fit: a 1000x500 image in a 400x400 view scales
        // by min(0.4, 0.8) = 0.4, giving 400x200.
        float fitScale = Math.min(getWidth() / intrinsicWidth, getHeight() / intrinsicHeight);

        fitMatrix.reset();
        fitMatrix.postScale(fitScale, fitScale);
        fitMatrix.postTranslate(
                ImageMath.centerOffset(intrinsicWidth, fitScale, getWidth(), 2f),
                ImageMath.centerOffset(intrinsicHeight, fitScale, getHeight(), 2f)
        );

        // Discards any zoom or pan and restarts from the fitted transform.
        matrix.set(fitMatrix);
        scaleFactor = 1.0f;
        setImageMatrix(matrix);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImageToView();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A non-short-circuit OR, so both detectors always see every event even when the first one
        // consumes it.
        boolean handled = scaleDetector.onTouchEvent(event) | gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                // Lets the parent intercept again at the start of each gesture, until a zoomed
                // drag claims the touch.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;

                if (!dragging && (Math.abs(dx) > 5 || Math.abs(dy) > 5)) {
                    dragging = true;
                }

                // Only a zoomed image pans, and the parent is then told not to intercept so a
                // scrolling container cannot steal the drag; at fitted size the drag is left to
                // the parent.
                if (dragging && scaleFactor > 1.0f) {
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    matrix.postTranslate(dx, dy);
                    // Clamps the freshly panned image so no gap opens between an image edge and
                    // the view edge.
                    centerImage();
                    setImageMatrix(matrix);
                } else {
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                }

                lastX = event.getX();
                lastY = event.getY();
                return handled || super.onTouchEvent(event);

            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return handled || super.onTouchEvent(event);
    }

    @Override
    public final int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    public final int computeHorizontalScrollOffset() {
        float[] values = new float[9];
        matrix.getValues(values);
        // The translation is negated because moving the image left by 100 px means the content has
        // scrolled 100 px to the right, which gives an offset of 100.
        return (int) -values[Matrix.MTRANS_X];
    }

    @Override
    public final int computeHorizontalScrollRange() {
        Drawable drawable = getDrawable();
        // Without a drawable the range equals the extent, so there is nothing to scroll.
        float[] values = new float[9];
        matrix.getValues(values);
        return drawable == null ? getWidth() : (int) (drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X]);
    }

    @Override
    public final int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public final int computeVerticalScrollOffset() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (int) -values[Matrix.MTRANS_Y];
    }

    @Override
    public final int computeVerticalScrollRange() {
        Drawable drawable = getDrawable();
        float[] values = new float[9];
        matrix.getValues(values);
        return drawable == null ? getHeight() : (int) (drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y]);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (width > 0) {
                // Forces an exact height from the measured width: a width of 1080 with aspectRatio
                // 1.5 gives 720.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImageToView(); // Ensure matrix is recalculated
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refits so the transform matches the new image's intrinsic size instead of the previous
        // image's.
        fitImageToView();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fitImageToView();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setMaxScaleFactor(float scale) {
        // Clamps so the limit never falls below the fitted size: 0.5 becomes 1.
        this.maxScaleFactor = Math.max(1f, scale);
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        this.doubleTapListener = listener;
    }

    public interface OnDoubleTapListener {
        void onDoubleTap();
    }
}
