/*
 * Tracks whether the app is in the foreground (ActivityStack keeps the flag). Keeps the Activities that registered themselves while they live, and reports a page opened for
 * a device that does not exist.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker {
    public static volatile boolean isForeground;
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void register(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static void unregister(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    public static void notifyInvalidDevice() {
        Activity top = ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
        Log.w("ActivityTracker", "invalid device: " + (top == null ? "no page" : top.getClass().getSimpleName()));
    }
}
