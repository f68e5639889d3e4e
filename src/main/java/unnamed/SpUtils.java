/*
 * The app's plain preferences (file "thing_sp").
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every call reopens "thing_sp" through the context; the platform hands back the same
 * SharedPreferences object for a given name.
 */
public class SpUtils {
    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("thing_sp", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key yields "", not null, so an absent key reads the same as a stored empty
        // string.
        return prefs().getString(key, "");
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() updates memory at once, so a following getString sees the value, and it writes
        // to disk in the background.
        prefs().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
