/*
 * Starts the app's own notification-listener service, if it has one.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.service.notification.NotificationListenerService

object NotificationListenerManager {
    fun startService(context: Activity) {
        val intent = Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(context.packageName)
        if (context.packageManager.queryIntentServices(intent, 0).isNotEmpty()) {
            context.startService(intent)
        }
    }
}
