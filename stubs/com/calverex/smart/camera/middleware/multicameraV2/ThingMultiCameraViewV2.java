/*
 * Stand-in for the camera SDK's multi-lens video view (camera SDK, can't run here): it shows no
 * video and only keeps its lens count, screen mode and layout style.
 */
package com.calverex.smart.camera.middleware.multicameraV2;

import android.content.Context;
import android.widget.FrameLayout;

public class ThingMultiCameraViewV2 extends FrameLayout {
    private int lensCount;
    private ScreenMode screenMode;
    private LayoutStyle layoutStyle;

    public ThingMultiCameraViewV2(Context context) {
        super(context);
    }

    public void setLayout(int lensCount, ScreenMode screenMode, LayoutStyle layoutStyle) {
        this.lensCount = lensCount;
        this.screenMode = screenMode;
        this.layoutStyle = layoutStyle;
    }

    public int lensCount() {
        return lensCount;
    }

    public ScreenMode getCurScreenMode() {
        return screenMode;
    }

    public LayoutStyle getCurLayoutStyle() {
        return layoutStyle;
    }
}
