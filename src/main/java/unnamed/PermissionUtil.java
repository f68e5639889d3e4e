/*
 * Whether the app holds a permission.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {
    /**
     * Checks the runtime grant against the app context; a permission the manifest does not declare
     * also reads as not granted.
     */
    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppContextHolder.getAppContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
