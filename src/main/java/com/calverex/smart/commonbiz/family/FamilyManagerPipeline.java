/*
 * Scheduled task that finds the family service by class name and initializes it, logging when it
 * starts.
 */
package com.calverex.smart.commonbiz.family;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;

import unnamed.AbsScheduledTask;
import unnamed.ServiceLocator;

/**
 * 初始化家庭服务
 */
public class FamilyManagerPipeline extends AbsScheduledTask {
    @Override
    public final void run() {
        L.i("FamilyManagerPipeline","running...");
        AbsFamilyService service = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());
        // The cast requires the registered implementation to be a FamilyManagerService; a missing
        // service skips initialization.
        if (service != null) {
            ((FamilyManagerService) service).initialize();
        }
    }
}
