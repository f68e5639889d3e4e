/*
 * Scheduled task that looks up the registered AbsFamilyService by class name and passes on the
 * logout to it; when no service is registered it does nothing.
 */
package com.calverex.smart.commonbiz.family;

import com.calverex.smart.commonbiz.api.family.AbsFamilyService;

import unnamed.AbsScheduledTask;
import unnamed.ServiceLocator;

public class FamilyLogoutPipeline extends AbsScheduledTask {
    @Override
    public final void run() {
        AbsFamilyService service = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());
        if (service != null) {
            service.onLogout();
        }
    }
}
