/*
 * Follows the activity lifecycle for the config system: counts the started activities, so that
 * config work can tell whether the app is in the foreground, and keeps the name of the page
 * resumed last.
 */
package com.calverex.smart.android.tangram.scheduler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class TangramConfigScheduler implements Application.ActivityLifecycleCallbacks {
    private int startedCount;
    private String currentPage;

    public boolean isForeground() {
        return startedCount > 0;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentPage = activity.getClass().getName();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
