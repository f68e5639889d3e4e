/*
 * Requests a permission by name and reports the outcome through an optional callback.
 */
package com.calverex.smart.floatx.util

import unnamed.FxPermissionCallback

interface IFxPermissionControl {
    fun requestPermission(requestPermission: String, callback: FxPermissionCallback?)
}
