/*
 * LinearLayout that rounds the corners of each child whose layout params carry enabled RadiusData.
 * onLayout builds two paths per child in parent coordinates from its radii. drawChild then either
 * clips to the rounded path in the layout editor, or draws the child into an offscreen layer and
 * erases the corners with the shared CLEAR paint. Layout must run before drawing so the paths
 * exist, and every layout pass rebuilds them so they follow the child's current position.
 */
package com.zenlanex.smart.gzlminiapp.widget.radiuslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.RadiusData;

public class RadiusLinearLayout extends LinearLayout {
    /**
     * Shared by every child's draw. Its xfermode is set to CLEAR only for the corner erase and is
     * reset right after, so no mode carries over from one child to the next.
     */
    public final Paint paint = new Paint();

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // initialize the paint: anti-aliasing for smooth edges,
        // dithering for gradients and filtering for bitmaps
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        // the corner mask is drawn filled
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        // Only this class's LayoutParams pass the check, so each accepted child carries the
        // RadiusData that drawChild and onLayout read.
        return (params instanceof LayoutParams);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = false;
        ViewGroup.LayoutParams lp = child.getLayoutParams();

        if (lp instanceof RadiusLinearLayoutParams) {
            RadiusLinearLayoutParams params = (RadiusLinearLayoutParams) lp;
            RadiusData data = params.getData();

            // Children with rounding turned off are drawn unchanged, with no layer or clip cost.
            if (!data.enabled) {
                result = super.drawChild(canvas, child, drawingTime);
                return result;
            }

            // in the layout editor, clip to the rounded path instead of
            // masking on a separate layer
            if (isInEditMode()) {
                // Clip edges are not anti-aliased, so the corners here come out rougher than with
                // the layer path below.
                canvas.save();
                canvas.clipPath(data.clipPath);
                result = super.drawChild(canvas, child, drawingTime);
                canvas.restore();
            } else {
                // create a new layer with the size of the child which
                // everything will be drawn on
                final int sc = canvas.saveLayer(child.getLeft(),
                    child.getTop(), child.getRight(), child.getBottom(),
                    null, Canvas.ALL_SAVE_FLAG);

                // draw the child normally
                result = super.drawChild(canvas, child, drawingTime);

                // clear the area outside the rounded corners
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                // path holds the child's rectangle counter-clockwise and the rounded rectangle
                // clockwise. Under the default winding fill the two cancel inside the rounded
                // shape, so only the four corner slivers are filled and cleared. For a 100x100
                // child with every radius 8, only the area outside each 8-pixel arc is erased. The
                // layer keeps this erase from reaching the parent's own pixels.
                canvas.drawPath(data.path, paint);
                // reset the xfer mode so that consecutive draw calls will work
                // properly
                paint.setXfermode(null);

                // return the layer to be drawn
                canvas.restoreToCount(sc);
            }
        }

        return result;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // The children are positioned first, so their left, top, right and bottom edges are final
        // before the paths are built from them.
        super.onLayout(changed, l, t, r, b);
        int i, count;
        ViewGroup.LayoutParams lp;
        View child;
        RadiusLinearLayoutParams params;
        RadiusData data;
        count = getChildCount();

        for (i = 0; i < count; i++) {
            child = getChildAt(i);
            lp = child.getLayoutParams();

            if (!(lp instanceof RadiusLinearLayoutParams)) {
                continue;
            }

            params = (RadiusLinearLayoutParams) lp;
            data = params.getData();

            // Children without radii are skipped and keep whatever paths they already had.
            if (data.radii == null) {
                continue;
            }

            // Bounds use the child's edges in this layout's coordinates, the same space as the
            // canvas that drawChild receives.
            data.bounds = new RectF(child.getLeft(), child.getTop(),
                child.getRight(), child.getBottom());
            data.clipPath = new Path();
            data.path = new Path();
            data.path.addRect(data.bounds, Path.Direction.CCW);
            // radii holds eight values, an x and a y radius for each corner in turn, as
            // addRoundRect requires.
            data.path.addRoundRect(data.bounds, data.radii, Path.Direction.CW);
            data.clipPath.addRoundRect(data.bounds,
                data.radii, Path.Direction.CW);
        }
    }

    @Override
    public final LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Params inflated from XML get a fresh RadiusData, so every child declared in a layout
        // file has one.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        LinearLayout.LayoutParams p = super.generateDefaultLayoutParams();
        return new LayoutParams(p.width, p.height);
    }

    @Override
    protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(super.generateLayoutParams(p));
    }

    public static class LayoutParams
        extends LinearLayout.LayoutParams
        implements RadiusLinearLayoutParams {
        public RadiusData data;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            data = new RadiusData();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            data = new RadiusData();
        }

        public LayoutParams(LinearLayout.LayoutParams source) {
            super(source);
            data = new RadiusData();
        }

        @Override
        public final RadiusData getData() {
            return this.data;
        }
    }
}
