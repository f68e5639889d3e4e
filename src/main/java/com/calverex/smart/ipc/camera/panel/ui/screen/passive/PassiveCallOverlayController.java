/*
 * Manages the overlay pieces of a camera panel screen, a tip view and a side icon view inside a
 * container, and keeps their visibility consistent with a set of flags. The side icon shows only
 * while overlayEnabled is set, the tip is expanded and the overlay is not suppressed. After each
 * visibility change while the overlay is enabled, the tip view is brought to the front so it stays
 * above its siblings in the container.
 */
package com.calverex.smart.ipc.camera.panel.ui.screen.passive;

import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.calverex.smart.ipc.camera.panel.ui.screen.NewScreenCameraPanelActivity;

import unnamed.PassiveCallOverlayListener;
import unnamed.PassiveCallSideIconView;
import unnamed.SideIconVisibilityListener;

public final class PassiveCallOverlayController {
    public final NewScreenCameraPanelActivity activity;
    public final RelativeLayout container;
    public PassiveCallDetectionTipView tipView;
    public PassiveCallSideIconView sideIconView;
    public boolean overlayEnabled = false;
    public boolean suppressed = false;
    public boolean pending = false;
    public boolean tipExpanded = false;
    public PassiveCallOverlayListener overlayListener;
    public SideIconVisibilityListener visibilityListener;
    public String devId;

    public PassiveCallOverlayController(NewScreenCameraPanelActivity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public interface OnSideIconVisibilityListener {
    }

    public final void updateSideIconVisibility() {
        // While the overlay is disabled the side icon is hidden and the tip view is not touched.
        if (!overlayEnabled) {
            if (sideIconView != null) {
                sideIconView.setVisibility(View.GONE);
            }
            return;
        }
        // Example: tipExpanded true with suppressed false shows the icon. Setting suppressed to
        // true hides it even though the tip stays expanded.
        boolean shouldShow = tipExpanded && !suppressed;
        
        if (sideIconView != null) {
            sideIconView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
        if (tipView != null) {
            tipView.bringToFront();
        }
    }

    public final int dp(int value) {
        // The int cast truncates, so a fractional pixel value such as 1.5 becomes 1.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                activity.getResources().getDisplayMetrics()
        );
    }

    public final void setTipVisibility(boolean hidden) {
        View view = tipView;
        if (view == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the tip's space in the layout while it is hidden.
        view.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        if (!hidden) {
            tipView.bringToFront();
        }
    }
}
