/*
 * Shows a shimmering placeholder for an alarm message row. onSizeChanged builds a path of rounded
 * blocks: a thumbnail and text lines, sized in dp. onDraw fills that path in an offscreen layer,
 * then paints a gradient band that SRC_IN limits to the filled blocks. The band's offset comes
 * from uptime. While animating is true, each frame schedules the next, so the sweep repeats every
 * cycle. Colours depend on whether a theme colour counts as dark.
 */
package com.calverex.smart.message.base.activity.message.alarmmessage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.calverex.smart.message.base.R;
import com.calverex.smart.theme.ThingTheme;

public class NewAlarmMessageSkeletonView extends View {
    /**
     * Length in milliseconds of one shimmer sweep across the view.
     */
    private static final long CYCLE_MS = 1250;
    /**
     * Stops keep the highlight colour in a narrow band at the centre of the gradient, with base
     * colour on both sides.
     */
    public static final float[] GRADIENT_STOPS = new float[]{0.0f, 0.4f, 0.5f, 0.6f, 1.0f};
    public final int baseColor;
    public final float density;
    public final int highlightColor;
    public final Path skeletonPath = new Path();
    public final Paint fillPaint = new Paint(1);
    public final Paint shimmerPaint = new Paint(1);
    public final RectF rectBuffer = new RectF();
    public boolean animating = false;
    /**
     * Stays false until onSizeChanged has built the path and shader; onDraw draws nothing before
     * then.
     */
    public boolean sized = false;

    public NewAlarmMessageSkeletonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.density = context.getResources().getDisplayMetrics().density;
        // Picks the placeholder and highlight colours by whether the theme colour is dark, so the
        // blocks contrast with either background.
        boolean isDarkColor = ThingTheme.INSTANCE.isDarkColor(ThingTheme.INSTANCE.getColor(context, R.color.message_skeleton_theme));
        this.baseColor = isDarkColor ? 536870911 : 385875968;
        this.highlightColor = isDarkColor ? 1040187391 : -637534209;
        // With SRC_IN, the shimmer shows only where the path was already filled in the layer, so
        // the space between blocks stays empty.
        this.shimmerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Skips blocks with no area, such as text blocks whose width shrank to zero on a narrow view.
     */
    public final void addBlock(float left, float top, float width, float height, float radius) {
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        this.rectBuffer.set(left, top, left + width, top + height);
        this.skeletonPath.addRoundRect(this.rectBuffer, radius, radius, Path.Direction.CW);
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the redraw loop after reattach, since onDraw stops scheduling frames while
        // detached.
        if (this.animating) {
            postInvalidateOnAnimation();
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || !this.sized) {
            return;
        }
        // Fraction of the current cycle. At uptime 625 ms it is 0.5, so with width 300 the offset
        // is 300.
        float elapsedCompat = this.animating ? ((float) (SystemClock.uptimeMillis() % CYCLE_MS)) / ((float) CYCLE_MS) : 0.0f;
        float shimmerOffset = elapsedCompat * 2.0f * width;
        float widthF = width;
        float heightF = height;
        // The offscreen layer keeps the SRC_IN blend from mixing with whatever lies behind the
        // view.
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, widthF, heightF, null);
        canvas.drawPath(this.skeletonPath, this.fillPaint);
        canvas.translate(shimmerOffset, 0.0f);
        // The canvas moves by the offset and the rect moves back by the same amount, so the rect
        // still covers the view while the shader slides right. The gradient spans -2w to w, which
        // puts the highlight at -0.5w; with an offset of 0 to 2w, the highlight sweeps from -0.5w
        // to 1.5w.
        canvas.drawRect(-shimmerOffset, 0.0f, widthF - shimmerOffset, heightF, this.shimmerPaint);
        canvas.restoreToCount(saveLayer);
        // Schedules a frame only while animating and attached, so a detached view stops looping.
        if (this.animating && isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is cleared and built again for every size, so blocks never pile up.
        this.skeletonPath.reset();
        float scale = this.density;
        float margin = 12.0f * scale;
        float thumbWidth = 104.0f * scale;
        float thumbHeight = 59.0f * scale;
        float radius = 8.0f * scale;
        addBlock(margin, margin, thumbWidth, thumbHeight, radius);
        float textLeft = margin + thumbWidth + margin;
        float available = Math.max(0.0f, w - textLeft - margin);
        float lineHeight = 20.0f * scale;
        // Trailing block is 41 dp at most and a quarter of the text column at most. At density 1
        // and w 360: textLeft is 128, available is 220, the trailing block is 41 wide at x 307,
        // and the first block is min(41, 220-41-8) = 41 wide.
        float trailingWidth = Math.min(41.0f * scale, 0.25f * available);
        addBlock(textLeft, margin, Math.min(41.0f * scale, Math.max(0.0f, available - trailingWidth - radius)), lineHeight, radius);
        addBlock(w - margin - trailingWidth, margin, trailingWidth, lineHeight, radius);
        addBlock(textLeft, margin + (25.0f * scale), Math.min(132.0f * scale, available), lineHeight, radius);
        addBlock(textLeft, margin + (50.0f * scale), Math.min(thumbHeight, available), lineHeight, radius);
        // At least 1 so the gradient always has a non-zero span, even before the view has width.
        float gradientWidth = Math.max(1, w);
        this.shimmerPaint.setShader(new LinearGradient(gradientWidth * (-2.0f), 0.0f, gradientWidth, 0.0f, new int[]{this.baseColor, this.baseColor, this.highlightColor, this.baseColor, this.baseColor}, GRADIENT_STOPS, Shader.TileMode.CLAMP));
        this.sized = true;
    }
}
