/*
 * Startup task that follows the app's activities, so that code without an Activity at hand can
 * find the one in the foreground (the last resumed one that is still alive); it also keeps
 * ActivityTracker.isForeground, true while an activity is resumed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActivityStack extends AbsScheduledTask implements Application.ActivityLifecycleCallbacks {
    private static WeakReference<Activity> foreground = new WeakReference<>(null);

    @Override
    public void run() {
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public static Activity getForegroundActivity() {
        return foreground.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foreground = new WeakReference<>(activity);
        ActivityTracker.isForeground = true;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (foreground.get() == activity) {
            foreground = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityTracker.isForeground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
