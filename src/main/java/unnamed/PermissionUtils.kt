/*
 * Known SMS apps, and whether a package is installed.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

object PermissionUtils {
    val smsPackages: Collection<String> =
        listOf("com.android.mms", "com.google.android.apps.messaging", "com.samsung.android.messaging")

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false; a null or empty name returns false with no lookup.
     */
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
