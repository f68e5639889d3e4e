/*
 * Implements the tracking-permission service on top of TrackingPermissionManager, which holds the
 * status, its source, the enabled abilities and the callbacks. Before login, initializeStatus may
 * promote an undetermined status to granted. At login, applyLoginDecision may move a
 * default-sourced status in either direction. A status set through updateStatus is tagged as a
 * user choice, and later login decisions leave it alone. Ability changes lock the shared set and
 * are written to secure preferences. showAttDialog needs a matching region that requires a prompt,
 * plus a live foreground activity.
 */
package com.calverex.smart.tracking.permission

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.thingmodule_annotation.ThingService
import com.calverex.smart.tracking.permission.api.AbsTrackingPermissionService
import unnamed.ActivityStack
import unnamed.LogHelper
import unnamed.TrackingDecision
import unnamed.TrackingPermissionManager
import unnamed.TrackingPermissionObserver
import unnamed.TrackingPermissionStatus
import unnamed.TrackingRegionMatcher
import unnamed.TrackingStatusSource

@ThingService
class TrackingPermissionServiceImpl : AbsTrackingPermissionService() {

    companion object {
        private const val TAG = "TrackingPermissionSvc"
    }

    override fun getLoginStatus(): TrackingPermissionStatus = TrackingPermissionManager.getStatus()

    override fun getStatusSource(): TrackingStatusSource = TrackingPermissionManager.getSource()

    /**
     * Locks the same set as setAttributionEnabled, so this check does not race with that update.
     */
    override fun isAnyAbilityEnabled(): Boolean {
        return synchronized(TrackingPermissionManager.enabledAbilities) {
            TrackingPermissionManager.enabledAbilities.isNotEmpty()
        }
    }

    override fun initializeStatus(decision: TrackingDecision): TrackingPermissionStatus {
        val current = TrackingPermissionManager.getStatus()
        val matchedCountry = TrackingRegionMatcher.isCountryMatched(decision)
        val requiresPrompt = decision.requiresPrompt
        // Example: matched country, requiresPrompt false and current NOT_DETERMINED stores GRANTED
        // with source PRE_LOGIN_DEFAULT. Any other combination is only logged, and the current
        // status is returned unchanged.
        if (matchedCountry && !requiresPrompt && current == TrackingPermissionStatus.NOT_DETERMINED) {
            TrackingPermissionManager.setStatus(TrackingPermissionStatus.GRANTED, TrackingStatusSource.PRE_LOGIN_DEFAULT)
            return TrackingPermissionStatus.GRANTED
        }

        L.i(TAG, "initializeStatus: keep=$current, country=${decision.country}, requiresPrompt=$requiresPrompt")
        return current
    }

    override fun applyLoginDecision(decision: TrackingDecision): TrackingPermissionStatus {
        // A non-matching region leaves both the status and its source untouched, whatever their
        // origin.
        if (!TrackingRegionMatcher.isCountryMatched(decision)) {
            val status = TrackingPermissionManager.getStatus()
            L.i(TAG, "applyLoginDecision: country does not match, keep=$status")
            return status
        }

        val current = TrackingPermissionManager.getStatus()
        val source = TrackingPermissionManager.getSource()
        // Only defaults may be overwritten; explicit user choices are preserved
        if (source != TrackingStatusSource.PRE_LOGIN_DEFAULT && source != TrackingStatusSource.LOGIN_REGION_DEFAULT) {
            L.i(TAG, "applyLoginDecision: preserve user decision, status=$current, source=$source")
            return current
        }

        val requiresPrompt = decision.requiresPrompt
        // Example: if the source is PRE_LOGIN_DEFAULT, the status is GRANTED and requiresPrompt is
        // true, the result is NOT_DETERMINED. NOT_DETERMINED with requiresPrompt false becomes
        // GRANTED. Both are tagged LOGIN_REGION_DEFAULT, so a later login decision may still
        // revise them.
        return when {
            requiresPrompt && current == TrackingPermissionStatus.GRANTED -> {
                TrackingPermissionManager.setStatus(TrackingPermissionStatus.NOT_DETERMINED, TrackingStatusSource.LOGIN_REGION_DEFAULT)
                TrackingPermissionStatus.NOT_DETERMINED
            }

            !requiresPrompt && current == TrackingPermissionStatus.NOT_DETERMINED -> {
                TrackingPermissionManager.setStatus(TrackingPermissionStatus.GRANTED, TrackingStatusSource.LOGIN_REGION_DEFAULT)
                TrackingPermissionStatus.GRANTED
            }

            else -> current
        }
    }

    /**
     * The PRIVACY_SETTINGS_USER_CHOICE tag makes applyLoginDecision keep this status from then on.
     */
    override fun updateStatus(status: TrackingPermissionStatus) {
        TrackingPermissionManager.setStatus(status, TrackingStatusSource.PRIVACY_SETTINGS_USER_CHOICE)
    }

    override fun setAttributionEnabled(enabled: Boolean) {
        // The change and the write to storage happen under one lock, so the stored string reflects
        // the set at that moment. Sorting keeps the stored order stable, whatever order the
        // abilities were added in.
        synchronized(TrackingPermissionManager.enabledAbilities) {
            if (enabled) TrackingPermissionManager.enabledAbilities.add("attribution") else TrackingPermissionManager.enabledAbilities.remove("attribution")
            ThingSecurityPreferenceGlobalUtil.set(
                "tracking_permission_enabled_abilities",
                TrackingPermissionManager.enabledAbilities.sorted().joinToString(",")
            )
        }
        // Logging runs after the lock is released.
        LogHelper.logBoolean("setAbilityEnabled: source=attribution, enabled=", "TrackingPermission", enabled)
    }

    /**
     * This service offers no way to unregister a callback.
     */
    override fun registerCallback(callback: TrackingPermissionObserver) {
        TrackingPermissionManager.callbacks.add(callback)
    }

    /**
     * Only the region and the prompt flag are checked. The current status is not, so a matching
     * decision that requires a prompt opens the dialog even when a status was already set.
     */
    override fun showAttDialog(decision: TrackingDecision) {
        val matchedCountry = TrackingRegionMatcher.isCountryMatched(decision)
        val requiresPrompt = decision.requiresPrompt
        if (!matchedCountry || !requiresPrompt) {
            L.i(
                TAG,
                "skip ATT dialog: country=${decision.country}, requiresPrompt=$requiresPrompt, status=${TrackingPermissionManager.getStatus()}"
            )
            return
        }
        val activity = ActivityStack.getForegroundActivity()
        // Finishing or destroyed activities are skipped, because a dialog cannot be attached to
        // their window.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            TrackingPermissionManager.showPermissionDialog(activity)
        } else {
            L.i(
                TAG,
                "skip ATT dialog: no usable foreground activity"
            )
        }
    }
}
