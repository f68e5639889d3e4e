/*
 * Reads the app's manifest permissions and whether the phone permissions are granted.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    private val required = listOf(
        Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG
    )

    /**
     * Asks the package manager for the app's own package with GET_PERMISSIONS; true only when the
     * manifest requests permission, false when it requests none and the array is null.
     */
    fun isPermissionDeclared(permission: String): Boolean {
        val app = AppContextHolder.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        return info.requestedPermissions?.contains(permission) == true
    }

    /**
     * True only when all three phone permissions in required are granted at runtime; being
     * declared is not enough.
     */
    fun hasRequiredPermissions(): Boolean = required.all {
        ContextCompat.checkSelfPermission(AppContextHolder.getApplication(), it) == PackageManager.PERMISSION_GRANTED
    }
}
