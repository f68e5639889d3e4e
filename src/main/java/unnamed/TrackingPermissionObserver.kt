/*
 * The tracking-permission observer is ITrackingPermissionCallback under the name the service uses.
 */
package unnamed

import com.calverex.smart.tracking.permission.api.ITrackingPermissionCallback

typealias TrackingPermissionObserver = ITrackingPermissionCallback
