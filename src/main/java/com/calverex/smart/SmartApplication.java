/*
 * The program's start: holds the Application, fills the service registry and the route table from
 * ModuleTable, hands over the hosts' parts, then runs the startup pipeline.
 */
package com.calverex.smart;

import android.app.Application;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.ble.ThingBleManager;
import com.calverex.smart.dynamic.resource.DynamicResource;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.ThingDevicePlugin;

import unnamed.AppContextHolder;
import unnamed.BlueServiceHolder;
import unnamed.DynamicStringLoader;
import unnamed.PipelineRunner;
import unnamed.RouteNavigator;
import unnamed.SceneServiceHolder;
import unnamed.ServiceRegistry;

public class SmartApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        registerActivityLifecycleCallbacks(com.calverex.smart.intelligence_bridge.utils.TaskReportManager.lifecycleCallbacks);
        ModuleTable.registerServices(ServiceRegistry.getInstance());
        ModuleTable.registerRoutes();
        // The hosts' parts that the startup pipelines wait for: the remote string loader, the
        // device plugin and the BLE manager (stand-ins here).
        DynamicResource.context = this;
        DynamicResource.loader = new DynamicStringLoader();
        PluginManager.register(IThingDevicePlugin.class, new ThingDevicePlugin());
        ThingBleManager bleManager = new ThingBleManager();
        SceneServiceHolder.instance.bleManager = bleManager;
        BlueServiceHolder.instance.bleManager = bleManager;
        PipelineRunner.run(ModuleTable.STARTUP);
    }

    /** The logout flow: tells the route apps, then runs the logout pipeline. */
    public static void logout() {
        RouteNavigator.sendEvent("logout", null);
        PipelineRunner.run(ModuleTable.LOGOUT);
    }
}
