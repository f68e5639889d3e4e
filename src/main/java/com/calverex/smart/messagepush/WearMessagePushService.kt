/*
 * Answers the wear feature's questions about message forwarding on this device: which notification
 * types can be offered, and whether notification access and phone-related permissions are in
 * place. It also opens the matching system settings screens. Supported types come from the
 * telephony feature and from which known packages are installed, with package names resolved
 * through PackageNames. Permission answers come either from the app's manifest, read through
 * PermissionChecker or the package manager, or from runtime grants checked through ContextCompat.
 * The settings helpers catch launch failures, so callers never receive an exception.
 */
package com.calverex.smart.messagepush

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.messagepush.api.AbsWearMessagePushService
import com.calverex.smart.thingmodule_annotation.ThingService
import unnamed.AppContextHolder
import unnamed.NotifyType
import unnamed.PackageNames
import unnamed.PermissionChecker
import unnamed.PermissionUtils
import unnamed.NotificationListenerManager

@ThingService
class WearMessagePushService : AbsWearMessagePushService() {

    /**
     * 判断推送按钮配置
     */
    override fun getSupportNotifyTypes(context: Activity): ArrayList<Int> {
        // Builds the list in a fixed order: PHONE, then at most one MMS, then one entry per
        // installed app type, with Order always last. Example: on a device without telephony that
        // has one known SMS app and no other listed apps, the result is [MMS, Order].
        val list = ArrayList<Int>()

        if (context.packageManager?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) == true) {
            list.add(NotifyType.PHONE.type)
        }

        val packages = ArrayList(PermissionUtils.smsPackages.map { PackageNames.resolve(it) })
        // Only one MMS entry is added however many SMS packages are installed, because the loop
        // stops at the first installed one. A null resolved name counts as not installed.
        for (packageName: String? in packages) {
            if (packageName?.let { PermissionUtils.isPackageInstalled(context, it) } == true) {
                list.add(NotifyType.MMS.type)
                break
            }
        }

        for (e in NotifyType.entries) {
            // Entries with a blank raw package are not tied to an app and are skipped. The
            // contains check keeps types already added above from appearing twice.
            if (e.rawPkg.isNotBlank()) {
                if (PermissionUtils.isPackageInstalled(context, PackageNames.resolve(e.rawPkg))) {
                    if (!list.contains(e.type)) {
                        list.add(e.type)
                    }
                }
            }
        }

        list.add(NotifyType.Order.type)
        return list
    }

    /**
     * 是否允许消息推送
     */
    override fun isNotificationListenerEnabled(): Boolean {
        val packageNames: Set<String> =
            NotificationManagerCompat.getEnabledListenerPackages(AppContextHolder.getApplication())
        // True only when this app's own package is among the packages that have
        // notification-listener access enabled.
        return packageNames.contains(AppContextHolder.getApplication().packageName)
    }

    override fun isPermissionDeclared(permissionCode: String): Boolean {
        return PermissionChecker.isPermissionDeclared(permissionCode)
    }

    /**
     * 是否允许电话推送
     */
    override fun isCallPhonePermissionDeclared(): Boolean {
        try {
            // Reads the permissions requested in the app's own manifest; it does not check whether
            // the user granted them.
            val packageInfo = AppContextHolder.getApplication().packageManager
                .getPackageInfo(AppContextHolder.getApplication().packageName, PackageManager.GET_PERMISSIONS)

            for (permission in packageInfo.requestedPermissions) {
                if (TextUtils.equals(permission, Manifest.permission.CALL_PHONE)) {
                    L.i("AIBUDS_MessagePush_TAG", "======>Permission CALL_PHONE")
                    return true
                }
            }
        } catch (e: Exception) {
            // Any exception while reading the package or its permission list is printed as a stack
            // trace, and the method then returns false.
            e.printStackTrace()
        }
        return false
    }

    override fun hasRequiredPermissions() = PermissionChecker.hasRequiredPermissions()

    /**
     * 是否授予电话权限
     */
    override fun isPhonePermissionGranted(context: Activity): Boolean {
        L.i("AIBUDS_MessagePush_TAG", "isGranted")
        val permissionGranted: Boolean
        // Every branch joins runtime checks with short-circuit AND, so the first denied permission
        // makes the result false. On API 31 and up READ_PHONE_STATE is also required, but only
        // when the manifest declares it. Otherwise the same four checks as on API 28 to 30 apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            L.i("AIBUDS_MessagePush_TAG", "SDK_INT >= 31")
            if (PermissionChecker.isPermissionDeclared(Manifest.permission.READ_PHONE_STATE)) {
                permissionGranted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
                        && (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ANSWER_PHONE_CALLS
                ) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_CALL_LOG
                ) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED)
            } else {
                permissionGranted =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ANSWER_PHONE_CALLS
                    ) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_GRANTED
                            && (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED)
                            && (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_CALL_LOG
                    ) == PackageManager.PERMISSION_GRANTED)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            L.i("AIBUDS_MessagePush_TAG", "SDK_INT >= 28")
            permissionGranted =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ANSWER_PHONE_CALLS
                ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED
                        && (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED)
                        && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_CALL_LOG
                ) == PackageManager.PERMISSION_GRANTED
        } else {
            L.i("AIBUDS_MessagePush_TAG", "SDK_INT >= order")
            // Below API 28, ANSWER_PHONE_CALLS is not checked, leaving only CALL_PHONE,
            // READ_CONTACTS and READ_CALL_LOG.
            permissionGranted =
                ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                        && (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_CALL_LOG
                ) == PackageManager.PERMISSION_GRANTED)
        }
        return permissionGranted
    }

    override fun openAppDetailsSettings(context: Activity) {
        try {
            // Looks up the app's own package only to get its name. If the lookup yields null or
            // any step throws, no screen opens and the caller is not told.
            val packageInfo =
                context.packageManager?.getPackageInfo(context.packageName, 0)
            packageInfo?.let {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI selects this app's details page in system settings.
                val uri = Uri.fromParts("package", packageInfo.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun openNotificationListenerSettings(context: Activity): Boolean {
        // Returns true when either launch starts without an exception, and false only when both
        // attempts throw.
        var opened = true
        try {
            // Both attempts use request code 10002, so the calling activity receives the result
            // under the same code whichever screen opened.
            context.startActivityForResult(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 10002)
        } catch (e: Exception) {
            // fall back to the system settings activity for notification access
            try {
                // The fallback targets the settings app's notification access activity directly by
                // component name and asks it to show that fragment.
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings\$NotificationAccessSettingsActivity"
                )
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings")
                context.startActivityForResult(intent, 10002)
            } catch (e1: Exception) {
                opened = false
            }
        }
        return opened
    }

    override fun startNotifyListenerService(context: Activity) {
        // Starting the listener service is left entirely to NotificationListenerManager.
        NotificationListenerManager.startService(context)
    }
}
