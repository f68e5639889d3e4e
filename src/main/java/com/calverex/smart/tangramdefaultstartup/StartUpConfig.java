/*
 * Startup task that registers a TangramConfigScheduler to receive the application's activity
 * lifecycle callbacks.
 */
package com.calverex.smart.tangramdefaultstartup;

import androidx.annotation.Keep;

import com.calverex.smart.android.tangram.scheduler.TangramConfigScheduler;
import com.calverex.smart.api.start.LauncherApplicationAgent;

import unnamed.AbsScheduledTask;
import unnamed.AppContextHolder;

@Keep
public class StartUpConfig extends AbsScheduledTask {
    @Override
    public void run() {
        LauncherApplicationAgent instance = LauncherApplicationAgent.getInstance();
        // In other processes nothing is registered, so the scheduler sees lifecycle events only in
        // the main process.
        if (instance.isMainProcess()) {
            AppContextHolder.getApplication().registerActivityLifecycleCallbacks(new TangramConfigScheduler());
        }
    }
}
