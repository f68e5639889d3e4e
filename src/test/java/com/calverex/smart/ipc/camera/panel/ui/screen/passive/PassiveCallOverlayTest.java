/*
 * Exercises the passive-call tip view and the overlay controller that holds it, inside a
 * camera-panel activity that has been set up. The tip's child views are assigned by hand.
 * Expanding and collapsing the tip is then checked for content visibility, arrow rotation,
 * listener calls and expanded height. The controller is then wired to that tip and to a side icon,
 * and its flags are flipped one at a time to show how they decide the icon's visibility and how
 * tip visibility maps to view states.
 */
package com.calverex.smart.ipc.camera.panel.ui.screen.passive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calverex.smart.ipc.camera.panel.ui.screen.NewScreenCameraPanelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.PassiveCallSideIconView;

/** The passive-call tip folds open and shut, and the overlay keeps its side icon and tip in step. */
@RunWith(RobolectricTestRunner.class)
public class PassiveCallOverlayTest {
    @Test
    public void tipFoldsAndOverlayFollowsItsFlags() {
        NewScreenCameraPanelActivity screen = Robolectric.buildActivity(NewScreenCameraPanelActivity.class).setup().get();
        RelativeLayout container = new RelativeLayout(screen);
        PassiveCallDetectionTipView tip = new PassiveCallDetectionTipView(screen);
        // The content, arrow and text views are set directly instead of being inflated, so the
        // test decides what calculateExpandedHeight measures.
        tip.contentScroll = new ScrollView(screen);
        tip.arrowIcon = new ImageView(screen);
        tip.contentView = new TextView(screen);
        tip.addView(tip.contentView);
        List<Boolean> toggles = new ArrayList<>();
        tip.setOnToggleListener(toggles::add);

        tip.setExpanded(true);
        assertEquals(View.VISIBLE, tip.contentScroll.getVisibility());
        assertEquals(180f, tip.arrowIcon.getRotation(), 0f);
        tip.setExpanded(false);
        assertEquals(View.GONE, tip.contentScroll.getVisibility());
        assertEquals(0f, tip.arrowIcon.getRotation(), 0f);
        assertEquals(List.of(true, false), toggles);
        assertEquals(tip.dp(207), tip.getExpandedHeightPx());
        // 84dp of header and spacing plus the content, at most 207dp
        int height = tip.calculateExpandedHeight();
        assertEquals(tip.dp(84) + tip.contentView.getMeasuredHeight(), height);
        // Eight lines push the content height past the limit, so the result is the 207 value and
        // not 84 plus the content height.
        tip.contentView.setText("line\nline\nline\nline\nline\nline\nline\nline");
        assertEquals(tip.dp(207), tip.calculateExpandedHeight());

        PassiveCallOverlayController overlay = new PassiveCallOverlayController(screen, container);
        overlay.tipView = tip;
        overlay.sideIconView = new PassiveCallSideIconView(screen);
        overlay.sideIconView.setVisibility(View.GONE);
        // With the tip expanded but the overlay not enabled, the icon stays hidden. Enabling the
        // overlay shows the icon, and then the suppressed flag hides it even though the other two
        // flags are unchanged.
        overlay.tipExpanded = true;
        overlay.updateSideIconVisibility();
        assertEquals(View.GONE, overlay.sideIconView.getVisibility());
        overlay.overlayEnabled = true;
        overlay.updateSideIconVisibility();
        assertEquals(View.VISIBLE, overlay.sideIconView.getVisibility());
        overlay.suppressed = true;
        overlay.updateSideIconVisibility();
        assertEquals(View.GONE, overlay.sideIconView.getVisibility());

        // Expected states: true leaves the tip INVISIBLE and false makes it VISIBLE.
        overlay.setTipVisibility(true);
        assertEquals(View.INVISIBLE, tip.getVisibility());
        overlay.setTipVisibility(false);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertTrue(overlay.dp(10) > 0);
    }
}
