/*
 * Scheduled task that, once DynamicResource holds both a context and a string loader, hands a
 * network request task for that loader to the shared scheduler; otherwise it does nothing.
 */
package com.calverex.smart.dynamic.string;

import com.calverex.smart.asynclib.schedulers.Scheduler;
import com.calverex.smart.dynamic.resource.DynamicResource;

import unnamed.AbsScheduledTask;
import unnamed.DynamicStringLoader;
import unnamed.ExecutorScheduler;
import unnamed.NetworkRequestTask;
import unnamed.SchedulerUtils;

public class NetworkRequestPipeline extends AbsScheduledTask {

    @Override
    public final void run() {
        if (DynamicResource.context != null) {
            DynamicStringLoader loader = DynamicResource.loader;
            if (loader != null) {
                // The scheduler from SchedulerUtils must be an ExecutorScheduler for the cast to
                // succeed.
                Scheduler sc = SchedulerUtils.getScheduler();
                NetworkRequestTask requestTask = new NetworkRequestTask(loader);
                ((ExecutorScheduler) sc).execute(requestTask);
            }
        }
    }
}
