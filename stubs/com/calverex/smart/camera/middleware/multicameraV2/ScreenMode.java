/*
 * Stand-in for the camera SDK's multi-lens screen modes (camera SDK, can't run here).
 */
package com.calverex.smart.camera.middleware.multicameraV2;

public enum ScreenMode {
    HORIZONTAL,
    LONG
}
