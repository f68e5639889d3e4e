/*
 * Scheduled task that always runs MarketingBoothLogoutTask on the main thread. If it is already on
 * that thread it runs the task directly; otherwise it posts the task through the shared main
 * Handler. runOn chooses the default scheduler for the pipeline itself.
 */
package com.calverex.smart.marketing.booth.manager;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.asynclib.schedulers.Scheduler;

import unnamed.AbsScheduledTask;
import unnamed.MarketingBoothHolder;
import unnamed.MarketingBoothLogoutTask;
import unnamed.SchedulerUtils;

public class MarketingBoothLogoutPipeline extends AbsScheduledTask {
    @Override
    public final void run() {
        Handler mainHandler = MarketingBoothHolder.mainHandler;
        // Comparing loopers tells whether the current thread is the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new MarketingBoothLogoutTask().run();
        } else {
            MarketingBoothHolder.mainHandler.post(new MarketingBoothLogoutTask());
        }
    }

    @Override
    public final Scheduler runOn() {
        return SchedulerUtils.defaultScheduler();
    }
}
