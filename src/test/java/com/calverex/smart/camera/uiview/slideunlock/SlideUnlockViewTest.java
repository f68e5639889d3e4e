/*
 * Drives the slide-to-unlock view under Robolectric. One helper lays the view out inside a panel
 * activity at a fixed size, and another feeds raw touch events straight to the thumb. The tests
 * then read the thumb's translation and count listener calls. Unlocking is checked across a short
 * release, a full swipe, a repeated swipe and a reset, with the main looper advanced by hand so
 * delayed work runs only when the test allows it. Two more tests cover the tip text and colour
 * taken from attributes, and the conversion from offset to fraction.
 */
package com.calverex.smart.camera.uiview.slideunlock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calverex.smart.camera.whitepanel.activity.ThingCameraPanelActivity;
import com.calverex.smart.ipc.camera.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The slide-to-unlock control. */
@RunWith(RobolectricTestRunner.class)
public class SlideUnlockViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void touch(View thumb, int action, float x) {
        // Down time and event time are both 0 and y is fixed at 10, so only the action and x
        // change between calls. The event goes to the thumb directly rather than through its
        // parent.
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    /** Shown 300 x 64 px on a screen: thumb 56 px wide at 4 px, so its furthest offset is 236. */
    private static SlideUnlockView laidOut(SlideUnlockView view) {
        Robolectric.buildActivity(ThingCameraPanelActivity.class).setup().get()
                .setContentView(view, new ViewGroup.LayoutParams(300, 64));
        // Idling runs the pending layout pass. Without it the view has no width, and the thumb's
        // travel limit would not be 236.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void swipingToTheEndUnlocksOnceAndIgnoresTouchesUntilReset() {
        SlideUnlockView view = laidOut(new SlideUnlockView(context));
        AtomicInteger unlocks = new AtomicInteger();
        view.setOnSwipeUnlockListener(unlocks::incrementAndGet);
        View thumb = view.findViewById(R.id.cl_slide_rl);

        // This is a 90 px drag (10 to 100) released short of the end. After the 400 ms idle the
        // thumb is back at 0 and nothing has fired.
        touch(thumb, MotionEvent.ACTION_DOWN, 10);
        touch(thumb, MotionEvent.ACTION_MOVE, 100);
        touch(thumb, MotionEvent.ACTION_UP, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("released early: snaps back", 0, unlocks.get());
        assertEquals(0f, thumb.getTranslationX(), 0f);

        touch(thumb, MotionEvent.ACTION_DOWN, 10);
        touch(thumb, MotionEvent.ACTION_MOVE, 400);
        // The move from 10 to 400 asks for 390 px of travel, which is clamped to the 236 px limit.
        assertEquals(236, thumb.getTranslationX(), 0f);
        touch(thumb, MotionEvent.ACTION_UP, 400);
        // The unlock is not reported on release itself. The listener fires only after the main
        // looper runs another 300 ms.
        assertEquals(0, unlocks.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, unlocks.get());

        // Once unlocked, a further full swipe to the end is ignored and the count stays at 1 until
        // reset() is called.
        touch(thumb, MotionEvent.ACTION_DOWN, 10);
        touch(thumb, MotionEvent.ACTION_MOVE, 400);
        touch(thumb, MotionEvent.ACTION_UP, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, unlocks.get());

        view.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        touch(thumb, MotionEvent.ACTION_DOWN, 10);
        touch(thumb, MotionEvent.ACTION_MOVE, 400);
        touch(thumb, MotionEvent.ACTION_UP, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(2, unlocks.get());
    }

    @Test
    public void tipAndStyleComeFromAttributesElseFromTheDefaults() {
        TextView tip = new SlideUnlockView(context).findViewById(R.id.tv_check_slide);
        assertEquals(context.getString(R.string.ipc_alarm_push_slide_unlock), tip.getText().toString());
        assertEquals(0xCCFFFFFF, tip.getCurrentTextColor());

        SlideUnlockView styled = new SlideUnlockView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.suvTipLabel, "Open").addAttribute(R.attr.suvTipLabelColor, "#FF112233").build());
        tip = styled.findViewById(R.id.tv_check_slide);
        assertEquals("Open", tip.getText().toString());
        assertEquals(0xFF112233, tip.getCurrentTextColor());
    }

    @Test
    public void offsetPercentageIsAbsoluteAndCapped() {
        SlideUnlockView view = laidOut(new SlideUnlockView(context));
        // 118 is half of the 236 px travel, and -118 gives the same fraction. 1000 is past the end
        // and clamps to 1.
        assertEquals(0.5f, view.getOffsetPercentage(118), 1e-6f);
        assertEquals(0.5f, view.getOffsetPercentage(-118), 1e-6f);
        assertEquals(1f, view.getOffsetPercentage(1000), 0f);
    }
}
