/*
 * Single-method callback that receives a tracking permission status. Being a fun interface, it can
 * be passed as a lambda.
 */
package com.calverex.smart.tracking.permission.api

import unnamed.TrackingPermissionStatus

fun interface ITrackingPermissionCallback {
    fun onStatusChanged(status: TrackingPermissionStatus)
}
