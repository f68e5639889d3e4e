/*
 * Exercises three camera panel widgets against a real panel activity. The first is the calling
 * indicator's visibility. The second is a horizontal scroller that shows an expand button while
 * its content is wider than itself. The third is the channel tab bar, which sizes its tabs from a
 * given screen width and slides a cursor under the chosen tab. Views that are not attached to a
 * window are measured and laid out by hand, and the main looper is idled so posted work runs
 * before each check.
 */
package com.calverex.smart.camera.uiview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calverex.smart.camera.uiview.R;
import com.calverex.smart.camera.whitepanel.activity.ThingCameraPanelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Calling indicator; expandable scroller; channel tabs. */
@RunWith(RobolectricTestRunner.class)
public class CameraTabViewsTest {
    /**
     * JUnit creates a fresh instance for each test, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(ThingCameraPanelActivity.class).setup().get();

    @Test
    public void callingLayoutShowsItsItemWhileCalling() {
        CallingLayout calling = new CallingLayout(activity, null);
        assertEquals(1, calling.getChildCount());
        calling.stopCalling();
        assertEquals(View.GONE, calling.getVisibility());
        calling.startCalling(activity);
        assertEquals(View.VISIBLE, calling.getVisibility());
    }

    /**
     * Both specs are EXACTLY, so the view is forced to the given width and 50 px high whatever its
     * content asks for.
     */
    private static void layout(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, 50);
    }

    @Test
    public void expandButtonShowsWhileContentOverflowsAndScrollsToTheRightEdge() {
        ExpandableHorizontalScrollView scroller = new ExpandableHorizontalScrollView(activity);
        View content = new View(activity);
        content.setMinimumWidth(1000);
        scroller.addView(content);
        View button = new View(activity);
        scroller.setExpandButton(button);
        // Content at least 1000 px wide inside a 400 px scroller overflows by 600 px, which is why
        // the button shows after the idle.
        layout(scroller, 400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        assertEquals(View.GONE, button.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        scroller.computeScroll();
        // 600 is 1000 minus 400, the furthest possible scroll. At that edge the button stays
        // hidden.
        scroller.scrollTo(600, 0);
        assertEquals(600, scroller.getScrollX());
        assertEquals(View.GONE, button.getVisibility());

        ExpandableHorizontalScrollView fits = new ExpandableHorizontalScrollView(activity);
        // A plain child with no minimum width fits in 400 px, so the button ends up gone.
        fits.addView(new View(activity));
        View idle = new View(activity);
        fits.setExpandButton(idle);
        layout(fits, 400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, idle.getVisibility());
    }

    @Test
    public void channelTabsShowInOrderAndMoveTheCursorToTheSelection() {
        MultiTabSelectLayout tabs = new MultiTabSelectLayout(activity, null);
        List<Integer> selected = new ArrayList<>();
        tabs.setOnSelectedListener(selected::add);
        tabs.setViewWidthHeight(1080, 1920);
        tabs.showChannelList(List.of("16", "4", "9"), activity);
        TextView four = tabs.findViewById(R.id.select_4_Txt);
        TextView sixteen = tabs.findViewById(R.id.select_16_Txt);
        // 1080 minus 120 minus 8 leaves 952 px for three tabs, and 952 / 3 truncates to 317 px per
        // tab.
        int itemWidth = (1080 - 120 - 2 * 4) / 3;
        assertEquals(itemWidth, sixteen.getLayoutParams().width);
        assertEquals(itemWidth, tabs.findViewById(R.id.view_cursor).getLayoutParams().width);
        assertTrue(four.getText().toString().startsWith("4"));

        // Tabs are placed by number rather than in the given list order, so 16 is third and the
        // cursor moves 2 x 317 = 634 px. The second identical call adds no listener event.
        tabs.setSelectMode(16, false);
        tabs.setSelectMode(16, false);
        assertEquals(2f * itemWidth, tabs.findViewById(R.id.view_cursor).getTranslationX(), 0f);
        assertEquals(0xFF007BEC, sixteen.getCurrentTextColor());
        assertEquals(List.of(16), selected);

        four.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(MultiTabSelectLayout.ANIM_TIME + 50));
        assertEquals(0f, tabs.findViewById(R.id.view_cursor).getTranslationX(), 0f);
        assertEquals(0xFFFFFFFF, sixteen.getCurrentTextColor());
        assertEquals(List.of(16, 4), selected);
        tabs.setVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, tabs.getVisibility());

        // With a single channel the bar refuses to become visible, and selecting a mode that is
        // not in the list changes nothing.
        tabs.showChannelList(List.of("4"), activity);
        tabs.setVisibility(View.VISIBLE);
        assertEquals(View.GONE, tabs.getVisibility());
        tabs.setSelectMode(9, false);
        assertEquals(List.of(16, 4), selected);
    }

    @Test
    public void channelModeNames() {
        // An unlisted number such as 7 falls back to 2x2.
        assertEquals("3x3", MultiTabSelectLayout.ChannelMode.getNameByNumber(9));
        assertEquals("4x4", MultiTabSelectLayout.ChannelMode.getNameByNumber(16));
        assertEquals("2x2", MultiTabSelectLayout.ChannelMode.getNameByNumber(7));
    }
}
