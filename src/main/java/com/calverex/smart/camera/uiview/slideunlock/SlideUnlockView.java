/*
 * A horizontal slide-to-unlock control: the user drags a thumb along a track, a rounded shadow
 * grows behind it and the tip text fades out. Releasing at the far end keeps the thumb there and
 * notifies an OnSwipeUnlockListener. Construction inflates the layout, reads the styled
 * attributes, then applies them and attaches the inner touch listener to the thumb container. That
 * listener moves the thumb through translationX and feeds a 0..1 progress into the shadow and tip
 * updates; an early release or a cancel animates everything back. A completed swipe detaches the
 * listener, and reset() attaches it again.
 */
package com.calverex.smart.camera.uiview.slideunlock;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calverex.smart.ipc.camera.ui.R;

import unnamed.SlideUnlockStyleable;

public class SlideUnlockView extends ConstraintLayout {
    private View rootView;
    private ImageView ivShadow;
    private ConstraintLayout clThumb;
    private ImageView ivThumb;
    private ImageView ivThumbBg;
    private TextView tvTip;
    private OnThumbTouchListener onThumbTouchListener;

    @DrawableRes
    private int mBackGroundRes;
    private String mTipString;
    @ColorInt
    private int mTipColor;
    @ColorInt
    private int mShadowColor;
    @DrawableRes
    private int mThumbBackGroundRes;
    @DrawableRes
    private int mThumbLockRes;
    @DrawableRes
    private int mThumbUnlockRes;


    private OnSwipeUnlockListener onSwipeUnlockListener;

    public SlideUnlockView(Context context) {
        this(context, null);
    }

    public SlideUnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideUnlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * The corner radius is half the shadow's layout-param height, giving rounded ends; the fill
     * starts transparent so the shadow stays hidden until the first progress update sets the real
     * colour.
     */
    private Drawable createShadowBackground() {
        float radius = ivShadow.getLayoutParams().height >> 1;
        float[] outerRound = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape shape = new RoundRectShape(outerRound, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        shapeDrawable.getPaint().setColor(Color.TRANSPARENT);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        return shapeDrawable;
    }

    /**
     * Furthest translationX the thumb may reach: track width minus thumb width minus its left
     * margin counted on both sides, e.g. 300 - 60 - 2*10 = 220.
     */
    private float getThumbMaxPosition() {
        return this.getWidth() - clThumb.getWidth() - clThumb.getLeft() * 2;
    }

    /**
     * getX() is getLeft() plus translationX, so this returns the thumb's current translation.
     */
    private float getThumbPosition() {
        return clThumb.getX() - clThumb.getLeft();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context, AttributeSet attrs) {
        // Views must be looked up before resolveAttributes and initView, which both depend on
        // them.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_slide_unlock_view, this, true);
        ivShadow = rootView.findViewById(R.id.iv_check_point_slide);
        ivThumbBg = rootView.findViewById(R.id.iv_slide_sbg);
        ivThumb = rootView.findViewById(R.id.iv_slide);
        clThumb = rootView.findViewById(R.id.cl_slide_rl);
        tvTip = rootView.findViewById(R.id.tv_check_slide);

        //屬性
        resolveAttributes(context, attrs);

        //UI init
        initView();
    }

    public void resolveAttributes(Context context, AttributeSet attributeSet) {
        // Attribute indices 0 to 6 follow the order of SlideUnlockStyleable.ATTRS; each read falls
        // back to a bundled resource or colour when the attribute is absent.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, SlideUnlockStyleable.ATTRS);
        mBackGroundRes = obtainStyledAttributes.getResourceId(0, R.drawable.suv_unlock_bg);
        mShadowColor = obtainStyledAttributes.getColor(1, Color.parseColor("#FFFFFF"));
        mThumbBackGroundRes = obtainStyledAttributes.getResourceId(2, R.drawable.suv_unlock_thumb_bg);
        mThumbLockRes = obtainStyledAttributes.getResourceId(3, R.drawable.camera_slide_lock);
        mThumbUnlockRes = obtainStyledAttributes.getResourceId(4, R.drawable.camera_slide_unlock);
        mTipString = obtainStyledAttributes.getString(5);
        // A missing or empty tip attribute falls back to the string resource.
        if (TextUtils.isEmpty(mTipString)) {
            mTipString = getContext().getString(R.string.ipc_alarm_push_slide_unlock);
        }
        mTipColor = obtainStyledAttributes.getColor(6, Color.parseColor("#CCFFFFFF"));
        // The TypedArray must be recycled once all values are read.
        obtainStyledAttributes.recycle();
    }

    private void initView() {
        rootView.setBackgroundResource(mBackGroundRes);
        ivThumbBg.setBackgroundResource(mThumbBackGroundRes);
        ivThumb.setBackgroundResource(mThumbLockRes);
        ivShadow.setBackground(createShadowBackground());

        // Kept in a field so reset() can re-attach the same instance after a completed swipe
        // detached it.
        onThumbTouchListener = new OnThumbTouchListener();
        clThumb.setOnTouchListener(onThumbTouchListener);
        tvTip.setText(mTipString);
        tvTip.setTextColor(mTipColor);
    }


    private void whenSlidingProgressChanged(float percentage) {
        // mutate() stops the colour and bounds changes from being shared with other users of the
        // same drawable state.
        ShapeDrawable shapeDrawable = (ShapeDrawable) ivShadow.getBackground().mutate();
        shapeDrawable.getPaint().setColor(mShadowColor);
        Rect rect = shapeDrawable.copyBounds();
        // The shadow always covers at least the thumb and grows linearly to the full shadow width,
        // e.g. shadow 280, thumb 60, progress 0.5 gives 60 + 110 = 170.
        rect.right = clThumb.getWidth() + (int) ((ivShadow.getWidth() - clThumb.getWidth()) * (percentage));
        shapeDrawable.setBounds(rect);
        shapeDrawable.invalidateSelf();
        // The tip is fully faded by half-way (0.5 gives alpha 0).
        tvTip.setAlpha(1 - (percentage * 2));
    }

    /**
     * Uses the absolute offset, so a negative finger offset counts like a positive one, and caps
     * the result at 1; e.g. 110 / 220 = 0.5.
     */
    public float getOffsetPercentage(float currentOffset) {
        double percentage = Math.abs(currentOffset) / getThumbMaxPosition();
        return (float) (percentage > 1 ? 1 : percentage);
    }

    /**
     * Animates the thumb back from wherever it is and re-attaches the touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void reset() {
        if (onThumbTouchListener != null) {
            onThumbTouchListener.restoreState(getThumbPosition());
            clThumb.setOnTouchListener(onThumbTouchListener);
        }


    }

    public void setOnSwipeUnlockListener(OnSwipeUnlockListener onSwipeUnlockListener) {
        this.onSwipeUnlockListener = onSwipeUnlockListener;
    }

    public interface OnSwipeUnlockListener {
        void onSwipeUnlock();
    }

    public class OnThumbTouchListener implements OnTouchListener {
        private float downRawX = 0;
        /**
         * Cleared on every event other than ACTION_UP and set only when a move reaches the end, so
         * on release it tells whether the last move touched the end.
         */
        private boolean isCompleted = false;

        private OnThumbTouchListener() {
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                isCompleted = false;
            }
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops parents such as scroll containers from taking the drag away.
                    requestDisallowInterceptTouchEvent(true);
                    downRawX = motionEvent.getRawX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Offset is measured in raw screen X from the press point and clamped to
                    // 0..max, so the thumb never moves left of its start or past the end.
                    float currentMoveOffset = motionEvent.getRawX() - downRawX;

                    if (currentMoveOffset < 0) {
                        currentMoveOffset = 0;
                    }

                    if (currentMoveOffset > getThumbMaxPosition()) {
                        currentMoveOffset = getThumbMaxPosition();
                        isCompleted = true;
                    }

                    clThumb.setTranslationX(currentMoveOffset);
                    whenSlidingProgressChanged(getOffsetPercentage(currentMoveOffset));
                    break;
                case MotionEvent.ACTION_UP:
                    requestDisallowInterceptTouchEvent(false);
                    // The thumb's current translation, already clamped to 0..max by the last move,
                    // so the restore animation starts from where the thumb actually is.
                    float upOffset = getThumbPosition();
                    if (isCompleted) {
                        // Detaching the listener ignores further touches until reset() is called.
                        clThumb.setOnTouchListener(null);
                        ivThumbBg.animate().alpha(0).setDuration(300).start();
                        // The delay matches the 300 ms fade, so the unlock icon and the callback
                        // come after the thumb background has faded.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ivThumb.setBackgroundResource(mThumbUnlockRes);
                                if (onSwipeUnlockListener != null) {
                                    onSwipeUnlockListener.onSwipeUnlock();
                                }
                            }
                        }, 300);
                    } else {
                        restoreState(upOffset);
                    }
                    break;
                // Any other action, e.g. ACTION_CANCEL, snaps back and reports the event as not
                // handled.
                default:
                    requestDisallowInterceptTouchEvent(false);
                    restoreState(getThumbPosition());
                    return false;
            }

            return true;
        }

        private void restoreState(float currentOffset) {
            isCompleted = false;
            // Both animations run for 200 ms: one moves the thumb from its current translation to
            // 0, the other replays progress from the given offset to 0 so the shadow and tip
            // follow.
            ObjectAnimator.ofFloat(clThumb, "translationX", getThumbPosition(), 0).setDuration(200).start();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentOffset, 0).setDuration(200);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    whenSlidingProgressChanged(getOffsetPercentage(value));
                }
            });
            valueAnimator.start();
            // Undoes the fade applied on completion and shows the lock icon again.
            ivThumbBg.animate().alpha(1).setDuration(200).start();
            ivThumb.setBackgroundResource(mThumbLockRes);
        }


    }
}
