/*
 * Stand-in for the camera SDK's multi-lens layout styles (camera SDK, can't run here).
 */
package com.calverex.smart.camera.middleware.multicameraV2;

public enum LayoutStyle {
    PICTURE_IN_PICTURE,
    GRID,
    TILED,
    THUMBNAIL
}
