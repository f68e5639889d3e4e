/*
 * Abstract contract for the tracking-permission service. It covers reading the stored status and
 * its source, checking whether any ability is enabled, applying pre-login and login region
 * decisions, and recording a user choice. It also covers toggling attribution, registering
 * observers and showing the prompt. The two decision methods return the resulting status, so
 * callers need not read it back.
 */
package com.calverex.smart.tracking.permission.api

import unnamed.BaseService
import unnamed.TrackingDecision
import unnamed.TrackingPermissionObserver
import unnamed.TrackingPermissionStatus
import unnamed.TrackingStatusSource

abstract class AbsTrackingPermissionService : BaseService() {

    abstract fun getLoginStatus(): TrackingPermissionStatus

    abstract fun getStatusSource(): TrackingStatusSource

    abstract fun isAnyAbilityEnabled(): Boolean

    abstract fun initializeStatus(decision: TrackingDecision): TrackingPermissionStatus

    abstract fun applyLoginDecision(decision: TrackingDecision): TrackingPermissionStatus

    abstract fun updateStatus(status: TrackingPermissionStatus)

    abstract fun setAttributionEnabled(enabled: Boolean)

    abstract fun registerCallback(callback: TrackingPermissionObserver)

    abstract fun showAttDialog(decision: TrackingDecision)
}
