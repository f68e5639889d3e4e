/*
 * Maps a multi-lens camera view's lens count, screen mode and layout style to a drawable for a
 * layout icon. apply reads those three values from the view and sets the icon. resolve picks the
 * landscape table for HORIZONTAL and the portrait table for LONG. Each table returns 0 for any
 * combination it lacks, and apply treats 0 as a reason to leave the icon unchanged.
 */
package com.calverex.smart.camera.uiview.multicamera;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.calverex.smart.camera.middleware.multicameraV2.LayoutStyle;
import com.calverex.smart.camera.middleware.multicameraV2.ScreenMode;
import com.calverex.smart.camera.middleware.multicameraV2.ThingMultiCameraViewV2;
import com.calverex.smart.ipc.camera.ui.R;

/**
 * Resolves multi-lens layout icons from current screen mode and layout style.
 */
public final class MultiCameraLayoutIconResolver {

    /**
     * The only lens counts the tables recognise; any other count, including 1, resolves to 0.
     */
    private static final int LENS_COUNT_DUAL = 2;
    private static final int LENS_COUNT_TRIPLE = 3;
    private static final int LENS_COUNT_QUAD = 4;

    private MultiCameraLayoutIconResolver() {
    }

    /**
     * Sets the icon on {@code iconView} according to the current camera view state.
     */
    public static void apply(@Nullable ImageView iconView, @Nullable ThingMultiCameraViewV2 cameraView) {
        // A null view on either side makes the call a no-op.
        if (iconView == null || cameraView == null) {
            return;
        }
        int resId = resolve(
                cameraView.lensCount(),
                cameraView.getCurScreenMode(),
                cameraView.getCurLayoutStyle()
        );
        // 0 is never a valid Android resource id, so a missing mapping keeps the current image.
        if (resId != 0) {
            iconView.setImageResource(resId);
        }
    }

    @DrawableRes
    public static int resolve(int lensCount, @Nullable ScreenMode screenMode, @Nullable LayoutStyle layoutStyle) {
        // A missing mode or style yields 0 rather than a default icon.
        if (screenMode == null || layoutStyle == null) {
            return 0;
        }
        if (screenMode == ScreenMode.HORIZONTAL) {
            return resolveLandscape(lensCount, layoutStyle);
        }
        if (screenMode == ScreenMode.LONG) {
            return resolvePortrait(lensCount, layoutStyle);
        }
        // Any screen mode other than HORIZONTAL or LONG has no icon.
        return 0;
    }

    @DrawableRes
    private static int resolveLandscape(int lensCount, LayoutStyle layoutStyle) {
        // For two lenses, GRID and TILED share the tiled icon; for example, 2 lenses in GRID
        // landscape return the dual tiled drawable, and THUMBNAIL returns 0.
        if (lensCount == LENS_COUNT_DUAL) {
            if (layoutStyle == LayoutStyle.PICTURE_IN_PICTURE) {
                return R.drawable.ipc_multi_layout_dual_landscape_pip;
            }
            if (layoutStyle == LayoutStyle.GRID || layoutStyle == LayoutStyle.TILED) {
                return R.drawable.ipc_multi_layout_dual_landscape_tiled;
            }
        } else if (lensCount == LENS_COUNT_TRIPLE) {
            // Three lenses support picture-in-picture, grid and thumbnail in landscape; TILED
            // returns 0.
            if (layoutStyle == LayoutStyle.PICTURE_IN_PICTURE) {
                return R.drawable.ipc_multi_layout_triple_landscape_pip;
            }
            if (layoutStyle == LayoutStyle.GRID) {
                return R.drawable.ipc_multi_layout_triple_landscape_grid;
            }
            if (layoutStyle == LayoutStyle.THUMBNAIL) {
                return R.drawable.ipc_multi_layout_triple_landscape_thumbnail;
            }
        } else if (lensCount == LENS_COUNT_QUAD) {
            // Four lenses have no picture-in-picture or tiled icon in landscape.
            if (layoutStyle == LayoutStyle.GRID) {
                return R.drawable.ipc_multi_layout_quad_landscape_grid;
            }
            if (layoutStyle == LayoutStyle.THUMBNAIL) {
                return R.drawable.ipc_multi_layout_quad_landscape_thumbnail;
            }
        }
        return 0;
    }

    @DrawableRes
    private static int resolvePortrait(int lensCount, LayoutStyle layoutStyle) {
        // Portrait has no two-lens entry, so two lenses in LONG mode always resolve to 0.
        if (lensCount == LENS_COUNT_TRIPLE) {
            if (layoutStyle == LayoutStyle.TILED) {
                return R.drawable.ipc_multi_layout_triple_portrait_tiled;
            }
            if (layoutStyle == LayoutStyle.GRID) {
                return R.drawable.ipc_multi_layout_triple_portrait_grid;
            }
        } else if (lensCount == LENS_COUNT_QUAD) {
            // Four lenses in portrait support TILED and THUMBNAIL but not GRID, while three lenses
            // support TILED and GRID but not THUMBNAIL.
            if (layoutStyle == LayoutStyle.TILED) {
                return R.drawable.ipc_multi_layout_quad_portrait_tiled;
            }
            if (layoutStyle == LayoutStyle.THUMBNAIL) {
                return R.drawable.ipc_multi_layout_quad_portrait_thumbnail;
            }
        }
        return 0;
    }
}
