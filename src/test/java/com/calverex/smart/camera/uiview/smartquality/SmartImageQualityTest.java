/*
 * Checks the smart image quality view and the static cache-change notifier. The view test switches
 * visual states and reads back the content description, plus the drawable's source resource
 * through Robolectric's shadow. The notifier test registers one listener twice and compares posted
 * delivery with direct delivery.
 */
package com.calverex.smart.camera.uiview.smartquality;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.calverex.smart.camera.uiview.utils.SmartImageQualityTTTCacheNotifier;
import com.calverex.smart.ipc.camera.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The smart image quality icon; the cache-change notifier. */
@RunWith(RobolectricTestRunner.class)
public class SmartImageQualityTest {
    @Test
    public void iconAndDescriptionFollowTheState() {
        SmartImageQualityView view = new SmartImageQualityView(RuntimeEnvironment.getApplication(), null);
        ImageView icon = (ImageView) view.getChildAt(0);
        assertEquals("Smart image quality off", view.getContentDescription());
        // The shadow records which resource the icon drawable was created from, so the check
        // identifies the image without comparing pixels.
        assertEquals(R.drawable.ipc_smart_image_quality_disable, shadowOf(icon.getDrawable()).getCreatedFromResId());

        view.setVisualState(SmartImageQualityView.VisualState.TRIAL_EN);
        assertEquals("Smart image quality trial", view.getContentDescription());
        assertEquals(R.drawable.ipc_smart_image_quality_try_en, shadowOf(icon.getDrawable()).getCreatedFromResId());
        view.setVisualState(SmartImageQualityView.VisualState.ENABLED);
        assertEquals("Smart image quality on", view.getContentDescription());
        assertEquals(R.drawable.ipc_smart_image_quality_enable, shadowOf(icon.getDrawable()).getCreatedFromResId());

        view.setEnabledForInteraction(false);
        assertEquals(0.4f, view.getAlpha(), 1e-6f);
    }

    @Test
    public void notifierCallsEachListenerOnceOnTheMainThread() {
        List<String> calls = new ArrayList<>();
        SmartImageQualityTTTCacheNotifier.Listener listener = calls::add;
        SmartImageQualityTTTCacheNotifier.register(listener);
        SmartImageQualityTTTCacheNotifier.register(listener);

        // notifyChanged posts to the main looper, so nothing arrives before idle(). The empty id
        // is dropped, and the double registration still produces a single call.
        SmartImageQualityTTTCacheNotifier.notifyChanged("d1");
        SmartImageQualityTTTCacheNotifier.notifyChanged("");
        assertEquals(0, calls.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("d1"), calls);

        // dispatchChanged delivers at once on the calling thread, with no idle needed.
        SmartImageQualityTTTCacheNotifier.dispatchChanged("d2");
        assertEquals(List.of("d1", "d2"), calls);

        // After unregistering, d3 is not recorded and the list stays at two entries.
        SmartImageQualityTTTCacheNotifier.unregister(listener);
        SmartImageQualityTTTCacheNotifier.dispatchChanged("d3");
        assertEquals(2, calls.size());
    }
}
