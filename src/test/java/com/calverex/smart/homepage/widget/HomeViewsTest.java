/*
 * Tests two custom views by measuring and laying them out directly under Robolectric. For
 * ZoomImageView, matrix reads the image matrix to show the fitted scale and offset, and tap sends
 * a down and an up 30 ms apart at 500,900, so two taps 100 ms apart act as a double tap. For
 * HomeContainerView, children are added with sticky and ordinary layout params, and their final
 * positions are checked.
 */
package com.calverex.smart.homepage.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.ShapeDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calverex.smart.R;
import com.calverex.smart.gallery.preview.widget.ZoomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** ZoomImageView and HomeContainerView, as a layout hosts them. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private static float[] matrix(ZoomImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    private static void tap(ZoomImageView view, long at) {
        view.onTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 500, 900, 0));
        view.onTouchEvent(MotionEvent.obtain(at, at + 30, MotionEvent.ACTION_UP, 500, 900, 0));
    }

    @Test
    public void zoomViewFitsTheImageAndDoubleTapZoomsInAndOut() {
        ZoomImageView view = new ZoomImageView(context);
        ShapeDrawable image = new ShapeDrawable();
        image.setIntrinsicWidth(2000);
        image.setIntrinsicHeight(1000);
        view.setImageDrawable(image);
        view.measure(exactly(1080), exactly(1920));
        view.layout(0, 0, 1080, 1920);
        // Runs work queued on the main looper so the fitted matrix is in place before it is read.
        ShadowLooper.idleMainLooper();
        // The 2000 by 1000 image fits the 1080-wide view at scale 1080 / 2000 = 0.54, giving
        // height 540, and centring it in 1920 gives a top offset of (1920 - 540) / 2 = 690.
        assertEquals(0.54f, matrix(view)[Matrix.MSCALE_X], 1e-4);
        assertEquals(690f, matrix(view)[Matrix.MTRANS_Y], 1e-2);

        AtomicInteger singleTaps = new AtomicInteger();
        view.setOnSingleTapListener(() -> {
            singleTaps.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        long t = SystemClock.uptimeMillis();
        tap(view, t);
        tap(view, t + 100);
        // The first double tap zooms to three times the fitted scale: 0.54 × 3 = 1.62.
        assertEquals(1.62f, matrix(view)[Matrix.MSCALE_X], 1e-4);
        // Advances the main looper one second so the last taps' timing has passed before the next
        // gesture.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        t = SystemClock.uptimeMillis();
        tap(view, t);
        tap(view, t + 100);
        // A second double tap returns to the fitted scale, and neither double tap fired the
        // single-tap listener.
        assertEquals(0.54f, matrix(view)[Matrix.MSCALE_X], 1e-4);
        assertEquals(0, singleTaps.get());

        view.setMaxScaleMultiplier(4f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        t = SystemClock.uptimeMillis();
        // A lone tap followed by a one-second wait is reported as exactly one single tap.
        tap(view, t);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, singleTaps.get());
        t = SystemClock.uptimeMillis();
        tap(view, t);
        tap(view, t + 100);
        // With a multiplier of 4, the double tap reaches 0.54 × 4 = 2.16.
        assertEquals(2.16f, matrix(view)[Matrix.MSCALE_X], 1e-4);
    }

    @Test
    public void containerStacksStickyChildrenAndLaysTheOthersBelow() {
        HomeContainerView container = new HomeContainerView(context, null, 0);
        View sticky = new View(context);
        // Sticky is set through an attribute set with a 150 px height, the way a layout file would
        // supply it.
        LayoutParams3 stickyParams = (LayoutParams3) container.generateLayoutParams(
                Robolectric.buildAttributeSet().addAttribute(R.attr.isSticky, "true")
                        .addAttribute(android.R.attr.layout_width, "match_parent")
                        .addAttribute(android.R.attr.layout_height, "150px").build());
        assertTrue(stickyParams.isSticky());
        container.addView(sticky, stickyParams);
        View content = new View(context);
        container.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View bottom = new View(context);
        container.addView(bottom, new FrameLayout.LayoutParams(300, 100, Gravity.BOTTOM));
        View right = new View(context);
        container.addView(right, new FrameLayout.LayoutParams(200, 100, Gravity.RIGHT));

        // In a 1080 by 2000 container, the sticky child sits at 0 with height 150, and the
        // match-parent child starts below it at 150 and fills 2000 - 150 = 1850. The
        // bottom-gravity child ends at 2000, so its top is 1900 at left 0, and the right-gravity
        // child sits at 1080 - 200 = 880 with top 150, below the sticky child.
        container.measure(exactly(1080), exactly(2000));
        container.layout(0, 0, 1080, 2000);
        assertEquals(0, sticky.getTop());
        assertEquals(150, sticky.getHeight());
        assertEquals(150, content.getTop());
        assertEquals(1850, content.getHeight());
        assertEquals(1900, bottom.getTop());
        assertEquals(0, bottom.getLeft());
        assertEquals(880, right.getLeft());
        assertEquals(150, right.getTop());
    }
}
