/*
 * Service contract of the wear feature's message forwarding: notification types, permissions and
 * the system settings screens.
 */
package com.calverex.smart.messagepush.api

import android.app.Activity
import unnamed.BaseService

abstract class AbsWearMessagePushService : BaseService() {
    abstract fun getSupportNotifyTypes(context: Activity): ArrayList<Int>
    abstract fun isNotificationListenerEnabled(): Boolean
    abstract fun isPermissionDeclared(permissionCode: String): Boolean
    abstract fun isCallPhonePermissionDeclared(): Boolean
    abstract fun hasRequiredPermissions(): Boolean
    abstract fun isPhonePermissionGranted(context: Activity): Boolean
    abstract fun openAppDetailsSettings(context: Activity)
    abstract fun openNotificationListenerSettings(context: Activity): Boolean
    abstract fun startNotifyListenerService(context: Activity)
}
