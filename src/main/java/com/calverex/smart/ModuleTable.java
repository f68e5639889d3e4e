/*
 * The one table that joins the program: each concrete service under the abstract service name(s)
 * it implements, each route app with the targets it handles, and the startup and logout pipeline
 * tasks in the order they run. A class joins the running program by a line here.
 */
package com.calverex.smart;

import com.calverex.smart.a2ui.A2UIRenderServiceImpl;
import com.calverex.smart.a2ui.A2UIStartConfigServiceImpl;
import com.calverex.smart.a2ui.api.A2UIRenderService;
import com.calverex.smart.a2ui.api.A2UIStartConfigService;
import com.calverex.smart.dynamic.string.NetworkRequestPipeline;
import com.zenlanex.smart.gzlminiapp.smart.router.AddMiniAppRouter;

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
        registry.register(A2UIRenderService.class.getName(), A2UIRenderServiceImpl.class);
        registry.register(A2UIStartConfigService.class.getName(), A2UIStartConfigServiceImpl.class);
    }

    public static void registerRoutes() {
        RouteNavigator.register("miniApp", AddMiniAppRouter.class);
    }
}
