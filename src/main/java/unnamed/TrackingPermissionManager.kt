/*
 * Holds the tracking status with its source, the enabled abilities (read back from secure
 * preferences on first use) and the observers, which hear of every status change; shows the
 * permission prompt, whose answer is stored as the user's choice.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import com.calverex.smart.R
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import java.util.concurrent.CopyOnWriteArrayList

object TrackingPermissionManager {
    @Volatile
    private var status = TrackingPermissionStatus.NOT_DETERMINED
    @Volatile
    private var source = TrackingStatusSource.PRE_LOGIN_DEFAULT

    @JvmField
    val enabledAbilities: MutableSet<String> = ThingSecurityPreferenceGlobalUtil.get("tracking_permission_enabled_abilities")
        .split(",").filterTo(HashSet()) { it.isNotEmpty() }

    @JvmField
    val callbacks: MutableCollection<TrackingPermissionObserver> = CopyOnWriteArrayList()

    fun getStatus(): TrackingPermissionStatus = status

    fun getSource(): TrackingStatusSource = source

    fun setStatus(status: TrackingPermissionStatus, source: TrackingStatusSource) {
        this.status = status
        this.source = source
        callbacks.forEach { it.onStatusChanged(status) }
    }

    fun showPermissionDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.tracking_permission_title)
            .setMessage(R.string.tracking_permission_message)
            .setPositiveButton(R.string.tracking_permission_allow) { _, _ ->
                setStatus(TrackingPermissionStatus.GRANTED, TrackingStatusSource.PROMPT_USER_CHOICE)
            }
            .setNegativeButton(R.string.tracking_permission_deny) { _, _ ->
                setStatus(TrackingPermissionStatus.DENIED, TrackingStatusSource.PROMPT_USER_CHOICE)
            }
            .show()
    }
}
