/*
 * What the photo screen is taking a picture for: the default, or the calorie mini-app.
 */
package com.calverex.smart.take.photo

enum class CaptureMode {
    DEFAULT,
    CALORIE_MINIAPP,
}
