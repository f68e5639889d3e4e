/*
 * Logs a generated push token and tells whether it is unusable (empty).
 */
package unnamed;

import android.text.TextUtils;

import com.calverex.smart.android.common.utils.L;

public class PushTokenChecker {
    public static boolean logAndCheck(String label, String value, String tag, String token) {
        L.i(tag, label + value);
        return TextUtils.isEmpty(token);
    }
}
