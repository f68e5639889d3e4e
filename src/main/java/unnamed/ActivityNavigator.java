/*
 * Starts a screen from an activity for a result, or from the application when there is no activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {
    public static void startActivity(Activity activity, Intent intent, int requestCode, boolean noAnimation) {
        if (noAnimation) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        if (activity == null) {
            AppContextHolder.getAppContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
