/*
 * Tests MultiCameraLayoutIconResolver. resolve maps a lens count, screen mode and layout style to
 * a drawable id, giving 0 where no icon exists. apply sets that drawable on an ImageView from a
 * ThingMultiCameraViewV2's current layout, and the test reads back the chosen resource through
 * Robolectric's record of the drawable's source id.
 */
package com.calverex.smart.camera.uiview.multicamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import com.calverex.smart.camera.middleware.multicameraV2.LayoutStyle;
import com.calverex.smart.camera.middleware.multicameraV2.ScreenMode;
import com.calverex.smart.camera.middleware.multicameraV2.ThingMultiCameraViewV2;
import com.calverex.smart.ipc.camera.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The multi-lens layout icon. */
@RunWith(RobolectricTestRunner.class)
public class MultiCameraLayoutIconResolverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void applySetsTheIconOfTheViewsLayoutAndKeepsItWhenThereIsNone() {
        ImageView icon = new ImageView(context);
        ThingMultiCameraViewV2 camera = new ThingMultiCameraViewV2(context);
        // Four lenses, horizontal, thumbnail style should give the quad landscape thumbnail icon.
        camera.setLayout(4, ScreenMode.HORIZONTAL, LayoutStyle.THUMBNAIL);
        MultiCameraLayoutIconResolver.apply(icon, camera);
        assertEquals(R.drawable.ipc_multi_layout_quad_landscape_thumbnail,
                shadowOf(icon.getDrawable()).getCreatedFromResId());

        // After switching to four lenses, long mode and grid style, the icon is still the quad
        // landscape thumbnail; apply does not replace it here.
        camera.setLayout(4, ScreenMode.LONG, LayoutStyle.GRID);
        MultiCameraLayoutIconResolver.apply(icon, camera);
        assertEquals(R.drawable.ipc_multi_layout_quad_landscape_thumbnail,
                shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A null ImageView must be accepted without throwing.
        MultiCameraLayoutIconResolver.apply(null, camera);
    }

    @Test
    public void tablesPerScreenMode() {
        // With two lenses in horizontal mode, GRID gives the tiled icon and PICTURE_IN_PICTURE
        // gives pip, but THUMBNAIL gives 0.
        assertEquals(R.drawable.ipc_multi_layout_dual_landscape_tiled,
                MultiCameraLayoutIconResolver.resolve(2, ScreenMode.HORIZONTAL, LayoutStyle.GRID));
        assertEquals(R.drawable.ipc_multi_layout_dual_landscape_pip,
                MultiCameraLayoutIconResolver.resolve(2, ScreenMode.HORIZONTAL, LayoutStyle.PICTURE_IN_PICTURE));
        assertEquals(0, MultiCameraLayoutIconResolver.resolve(2, ScreenMode.HORIZONTAL, LayoutStyle.THUMBNAIL));
        assertEquals(R.drawable.ipc_multi_layout_triple_landscape_thumbnail,
                MultiCameraLayoutIconResolver.resolve(3, ScreenMode.HORIZONTAL, LayoutStyle.THUMBNAIL));
        // In long mode three-lens GRID and four-lens TILED have icons, while two-lens TILED gives
        // 0.
        assertEquals(R.drawable.ipc_multi_layout_triple_portrait_grid,
                MultiCameraLayoutIconResolver.resolve(3, ScreenMode.LONG, LayoutStyle.GRID));
        assertEquals(R.drawable.ipc_multi_layout_quad_portrait_tiled,
                MultiCameraLayoutIconResolver.resolve(4, ScreenMode.LONG, LayoutStyle.TILED));
        assertEquals(0, MultiCameraLayoutIconResolver.resolve(2, ScreenMode.LONG, LayoutStyle.TILED));
        // One lens, a null screen mode or a null style each give 0.
        assertEquals(0, MultiCameraLayoutIconResolver.resolve(1, ScreenMode.HORIZONTAL, LayoutStyle.GRID));
        assertEquals(0, MultiCameraLayoutIconResolver.resolve(2, null, LayoutStyle.GRID));
        assertEquals(0, MultiCameraLayoutIconResolver.resolve(2, ScreenMode.HORIZONTAL, null));
    }
}
