/*
 * How the fisheye picture is shown; the UI API exchanges it as its ordinal.
 */
package com.calverex.smart.vr.render.view

enum class ViewMode {
    FLAT,
    VR_SPHERE,
    EXPANDED,
}
