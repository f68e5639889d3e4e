/*
 * Shows a single icon for one of four smart image quality states, scaled to fit the view's height,
 * and keeps a matching accessibility content description. The state starts as DISABLED and changes
 * only through setVisualState, which swaps the drawable and refreshes the description together.
 */
package com.calverex.smart.camera.uiview.smartquality;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.ipc.camera.ui.R;

public class SmartImageQualityView extends FrameLayout {

    public enum VisualState {
        DISABLED,
        ENABLED,
        TRIAL_EN,
        TRIAL_CN,
    }

    /**
     * Mirrors the last state passed to setVisualState, so getVisualState returns what is shown.
     */
    private VisualState currentState = VisualState.DISABLED;

    private ImageView iconView;

    public SmartImageQualityView(@NonNull Context context) {
        super(context);
        initView(context);

    }

    public SmartImageQualityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmartImageQualityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        iconView = new ImageView(context);
        iconView.setAdjustViewBounds(true);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(iconView,layoutParams);
        // Sets the initial drawable and description so the view never appears empty.
        setVisualState(VisualState.DISABLED);
    }

    /**
     * Both trial variants share one description; anything else falls back to the off text.
     */
    private void updateContentDescription() {
        switch (currentState) {
            case ENABLED:
                setContentDescription("Smart image quality on");
                break;
            case TRIAL_EN:
            case TRIAL_CN:
                setContentDescription("Smart image quality trial");
                break;
            case DISABLED:
            default:
                setContentDescription("Smart image quality off");
                break;
        }
    }

    @NonNull
    public VisualState getVisualState() {
        return currentState;
    }

    /**
     * Any state not handled explicitly falls back to the disabled drawable, as in
     * updateContentDescription.
     */
    public void setVisualState(@NonNull VisualState state) {
        currentState = state;
        switch (state) {
            case ENABLED:
                iconView.setImageResource(R.drawable.ipc_smart_image_quality_enable);
                break;
            case TRIAL_EN:
                iconView.setImageResource(R.drawable.ipc_smart_image_quality_try_en);
                break;
            case TRIAL_CN:
                iconView.setImageResource(R.drawable.ipc_smart_image_quality_try_c);
                break;
            case DISABLED:
            default:
                iconView.setImageResource(R.drawable.ipc_smart_image_quality_disable);
                break;
        }
        updateContentDescription();
    }

    /**
     * Only dims the view to 40% opacity; clickability and focus are left unchanged.
     */
    public void setEnabledForInteraction(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.4f;
        setAlpha(alpha);
    }
}
