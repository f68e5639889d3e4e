/*
 * The app's feature switches, kept in the "app_config" preferences.
 */
package unnamed;

import android.content.Context;

public class ConfigUtils {
    public static boolean getBoolean(String key, boolean defValue) {
        return AppContextHolder.getAppContext().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }
}
