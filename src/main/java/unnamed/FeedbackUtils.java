/*
 * Helpers of the feedback upload: a missing required parameter is logged and gives no Feedback;
 * the default contact is empty, as this version keeps no account contact.
 */
package unnamed;

import android.util.Log;

import com.calverex.smart.logupload.Feedback;

public class FeedbackUtils {
    public static Feedback missingParam(String name) {
        Log.w("FeedbackUtils", "missing param: " + name);
        return null;
    }

    public static String defaultContact() {
        return "";
    }
}
