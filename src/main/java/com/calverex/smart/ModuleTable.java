/*
 * The one table that joins the program: each concrete service under the abstract service name(s)
 * it implements, each route app with the targets it handles, and the startup and logout pipeline
 * tasks in the order they run. A class joins the running program by a line here.
 */
package com.calverex.smart;

import com.calverex.smart.dynamic.string.NetworkRequestPipeline;
import com.calverex.smart.tangramdefaultstartup.StartUpConfig;
import com.calverex.smart.timer.ui.TimerModuleApp;
import com.calverex.smart.tracking.permission.TrackingPermissionServiceImpl;
import com.calverex.smart.tracking.permission.api.AbsTrackingPermissionService;

import java.util.Arrays;
import java.util.List;

import unnamed.AbsScheduledTask;
import unnamed.ActivityStack;
import unnamed.RouteNavigator;
import unnamed.ServiceRegistry;

public class ModuleTable {
    public static final List<Class<? extends AbsScheduledTask>> STARTUP = Arrays.asList(
            ActivityStack.class,
            StartUpConfig.class,
            NetworkRequestPipeline.class);

    public static final List<Class<? extends AbsScheduledTask>> LOGOUT = Arrays.asList();

    public static void registerServices(ServiceRegistry registry) {
        registry.register(AbsTrackingPermissionService.class.getName(), TrackingPermissionServiceImpl.class);
    }

    public static void registerRoutes() {
        RouteNavigator.register("alarm", TimerModuleApp.class);
        RouteNavigator.register("addAlarm", TimerModuleApp.class);
        RouteNavigator.register("alarmOptionActivity", TimerModuleApp.class);
        RouteNavigator.register("newAlarm", TimerModuleApp.class);
        RouteNavigator.register("groupAlarm", TimerModuleApp.class);
        RouteNavigator.register("bleAlarm", TimerModuleApp.class);
        RouteNavigator.register("bleAlarmSetting", TimerModuleApp.class);
        RouteNavigator.register("meshAlarm", TimerModuleApp.class);
    }
}
