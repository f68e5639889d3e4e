/*
 * The one table that joins the program: each concrete service under the abstract service name(s)
 * it implements, each route app with the targets it handles, and the startup and logout pipeline
 * tasks in the order they run. A class joins the running program by a line here.
 */
package com.calverex.smart;

import com.calverex.smart.antlost.AntiLostAppStartPipeLine;
import com.calverex.smart.beacon.ThingBeaconAppStartPipeLine;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.commonbiz.family.FamilyLogoutPipeline;
import com.calverex.smart.commonbiz.family.FamilyManagerPipeline;
import com.calverex.smart.commonbiz.family.FamilyManagerService;
import com.calverex.smart.country.select.CountrySelectApp;
import com.calverex.smart.desktop.adorn.pipeline.DesktopAdornPipeline;
import com.calverex.smart.device.list.api.service.AbsDeviceDataService;
import com.calverex.smart.device.list.data.DeviceDataService;
import com.calverex.smart.device.list.management.panel.PanelDeviceManagerApp;
import com.calverex.smart.dynamic.string.NetworkRequestPipeline;

import java.util.Arrays;
import java.util.List;

import unnamed.AbsScheduledTask;
import unnamed.RouteNavigator;
import unnamed.ServiceRegistry;

public class ModuleTable {
    public static final List<Class<? extends AbsScheduledTask>> STARTUP = Arrays.asList(
            AntiLostAppStartPipeLine.class,
            ThingBeaconAppStartPipeLine.class,
            FamilyManagerPipeline.class,
            DesktopAdornPipeline.class,
            NetworkRequestPipeline.class);

    public static final List<Class<? extends AbsScheduledTask>> LOGOUT = Arrays.asList(
            FamilyLogoutPipeline.class);

    public static void registerServices(ServiceRegistry registry) {
        registry.register(AbsFamilyService.class.getName(), FamilyManagerService.class);
        registry.register(AbsDeviceDataService.class.getName(), DeviceDataService.class);
    }

    public static void registerRoutes() {
        RouteNavigator.register("country_list", CountrySelectApp.class);
        RouteNavigator.register("panel_device_management", PanelDeviceManagerApp.class);
    }
}
