/*
 * Starts a screen for a result from an Activity, optionally finishing the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ActivityStarter {
    public static void startForResult(Activity activity, Intent intent, int requestCode, int animType, boolean finish) {
        activity.startActivityForResult(intent, requestCode);
        if (finish) {
            activity.finish();
        }
    }
}
