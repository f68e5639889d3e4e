/*
 * The one table that joins the program: each concrete service under the abstract service name(s)
 * it implements, each route app with the targets it handles, and the startup and logout pipeline
 * tasks in the order they run. A class joins the running program by a line here.
 */
package com.calverex.smart;

import com.calverex.smart.commonbiz.api.family.AbsRoomDeviceRelationChangeService;
import com.calverex.smart.dynamic.string.NetworkRequestPipeline;
import com.calverex.smart.family.FamilyPipeLine;
import com.calverex.smart.homepage.light.room.LightRoomRouterApp;
import com.calverex.smart.homepage.light.room.autoadapt.ThingLightRoomRelationAutoAdaptService;

import java.util.Arrays;
import java.util.List;

import unnamed.AbsScheduledTask;
import unnamed.RouteNavigator;
import unnamed.ServiceRegistry;

public class ModuleTable {
    public static final List<Class<? extends AbsScheduledTask>> STARTUP = Arrays.asList(
            FamilyPipeLine.class,
            NetworkRequestPipeline.class);

    public static final List<Class<? extends AbsScheduledTask>> LOGOUT = Arrays.asList();

    public static void registerServices(ServiceRegistry registry) {
        registry.register(AbsRoomDeviceRelationChangeService.class.getName(), ThingLightRoomRelationAutoAdaptService.class);
    }

    public static void registerRoutes() {
        RouteNavigator.register("thing_light_homepage_lamp_manage", LightRoomRouterApp.class);
        RouteNavigator.register("thing_light_homepage_accessory_manage", LightRoomRouterApp.class);
    }
}
