/*
 * The program's start: holds the Application, fills the service registry and the route table from
 * ModuleTable, then runs the startup pipeline.
 */
package com.calverex.smart;

import android.app.Application;

import unnamed.AppContextHolder;
import unnamed.PipelineRunner;
import unnamed.RouteNavigator;
import unnamed.ServiceRegistry;

public class SmartApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        registerActivityLifecycleCallbacks(com.calverex.smart.intelligence_bridge.utils.TaskReportManager.lifecycleCallbacks);
        ModuleTable.registerServices(ServiceRegistry.getInstance());
        ModuleTable.registerRoutes();
        PipelineRunner.run(ModuleTable.STARTUP);
    }

    /** The logout flow: tells the route apps, then runs the logout pipeline. */
    public static void logout() {
        RouteNavigator.sendEvent("logout", null);
        PipelineRunner.run(ModuleTable.LOGOUT);
    }
}
