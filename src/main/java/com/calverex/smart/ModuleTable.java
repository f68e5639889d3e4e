/*
 * The one table that joins the program: each concrete service under the abstract service name(s)
 * it implements, each route app with the targets it handles, and the startup and logout pipeline
 * tasks in the order they run. A class joins the running program by a line here.
 */
package com.calverex.smart;

import com.calverex.netaudit.service.AbsRNPanelExtraServiceImpl;
import com.calverex.smart.android.network.audit.api.AbsRNPanelExtraService;
import com.calverex.smart.dynamic.string.NetworkRequestPipeline;

import java.util.Arrays;
import java.util.List;

import unnamed.AbsScheduledTask;
import unnamed.RouteNavigator;
import unnamed.ServiceRegistry;

public class ModuleTable {
    public static final List<Class<? extends AbsScheduledTask>> STARTUP = Arrays.asList(
            NetworkRequestPipeline.class);

    public static final List<Class<? extends AbsScheduledTask>> LOGOUT = Arrays.asList();

    public static void registerServices(ServiceRegistry registry) {
        registry.register(AbsRNPanelExtraService.class.getName(), AbsRNPanelExtraServiceImpl.class);
    }

    public static void registerRoutes() {
    }
}
