/*
 * The one table that joins the program: each concrete service under the abstract service name(s)
 * it implements, each route app with the targets it handles, and the startup and logout pipeline
 * tasks in the order they run. A class joins the running program by a line here.
 */
package com.calverex.smart;

import com.calverex.netaudit.service.AbsRNPanelExtraServiceImpl;
import com.calverex.smart.a2ui.A2UIRenderServiceImpl;
import com.calverex.smart.a2ui.A2UIStartConfigServiceImpl;
import com.calverex.smart.a2ui.api.A2UIRenderService;
import com.calverex.smart.a2ui.api.A2UIStartConfigService;
import com.calverex.smart.ai.privacy.api.AbsAIPrivacyService;
import com.calverex.smart.ai.privacy.impl.AIPrivacyService;
import com.calverex.smart.ai.toy.call.AiToyCallApp;
import com.calverex.smart.ai.toy.call.AiToyCallPipeLine;
import com.calverex.smart.ai.toy.call.call.AiToyCallLogoutPipLine;
import com.calverex.smart.ai.toy.msg.AiToyMsgService;
import com.calverex.smart.ai.toy.msg.api.AbsAiToyMsgService;
import com.calverex.smart.android.network.audit.api.AbsRNPanelExtraService;
import com.calverex.smart.antlost.AntiLostAppStartPipeLine;
import com.calverex.smart.api.service.PageRouteService;
import com.calverex.smart.beacon.ThingBeaconAppStartPipeLine;
import com.calverex.smart.bluet.api.BlueCommonService;
import com.calverex.smart.camera.whitepanel.WhitePanelApp;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.commonbiz.api.family.AbsRoomDeviceRelationChangeService;
import com.calverex.smart.commonbiz.family.FamilyLogoutPipeline;
import com.calverex.smart.commonbiz.family.FamilyManagerPipeline;
import com.calverex.smart.commonbiz.family.FamilyManagerService;
import com.calverex.smart.country.select.CountrySelectApp;
import com.calverex.smart.desktop.adorn.pipeline.DesktopAdornPipeline;
import com.calverex.smart.device.list.api.service.AbsDeviceDataService;
import com.calverex.smart.device.list.data.DeviceDataService;
import com.calverex.smart.device.list.management.panel.PanelDeviceManagerApp;
import com.calverex.smart.dynamic.string.NetworkRequestPipeline;
import com.calverex.smart.dynamic.string.api.AbsLanguageDebugStatusService;
import com.calverex.smart.earphone.enhance.AudioFolderServiceImpl;
import com.calverex.smart.earphone.enhance.RealtimeSummaryServiceImpl;
import com.calverex.smart.earphone.enhance.UserSessionModuleApp;
import com.calverex.smart.earphone.enhance.api.AbsAudioFolderService;
import com.calverex.smart.earphone.enhance.api.AbsRealtimeSummaryService;
import com.calverex.smart.family.FamilyPipeLine;
import com.calverex.smart.homepage.light.room.LightRoomRouterApp;
import com.calverex.smart.homepage.light.room.autoadapt.ThingLightRoomRelationAutoAdaptService;
import com.calverex.smart.iot.preview.IoTPreviewApp;
import com.calverex.smart.light.scene.api.autoadapt.AbsLightAutoAdaptSceneService;
import com.calverex.smart.light.scene.autoadapt.LightAutoAdaptSceneService;
import com.calverex.smart.light.scene.tab.LightSceneHomeApp;
import com.calverex.smart.marketing.booth.manager.MarketingBoothLogoutPipeline;
import com.calverex.smart.messagepush.MessagePushStartPipeLine;
import com.calverex.smart.messagepush.WearMessagePushService;
import com.calverex.smart.messagepush.api.AbsWearMessagePushService;
import com.calverex.smart.model.manager.api.AiModelManagerService;
import com.calverex.smart.model.manager.pipeline.AiModelManagerPipeLine;
import com.calverex.smart.multilingual.LanguageDebugStatusServiceImpl;
import com.calverex.smart.personal.customer.service.LogoutPipeLine;
import com.calverex.smart.push.honor.HonorPushApp;
import com.calverex.smart.push.thing_push.ThingPushApp;
import com.calverex.smart.pushcenter.PushCenterPipeLine;
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.db.ThingP2PHistoryPipeLine;
import com.calverex.smart.scene.business.aircraft.service.PlugEditScenePedestalService;
import com.calverex.smart.scene.construct.aircaft.PlugEditScenePedestalServiceImpl;
import com.calverex.smart.stat.StatUploadInitPipeline;
import com.calverex.smart.tangramdefaultstartup.StartUpConfig;
import com.calverex.smart.timer.ui.TimerModuleApp;
import com.calverex.smart.tracking.permission.TrackingPermissionServiceImpl;
import com.calverex.smart.tracking.permission.api.AbsTrackingPermissionService;
import com.zenlanex.smart.gzlminiapp.smart.router.AddMiniAppRouter;

import java.util.Arrays;
import java.util.List;

import unnamed.AbsScheduledTask;
import unnamed.ActivityStack;
import unnamed.FrescoInitTask;
import unnamed.RouteNavigator;
import unnamed.RouteTableService;
import unnamed.ServiceRegistry;

/**
 * Holds only static members. SmartApplication.onCreate calls registerServices, then
 * registerRoutes, then passes STARTUP to PipelineRunner.run; SmartApplication.logout passes LOGOUT
 * to it after sending the logout event.
 */
public class ModuleTable {
    /**
     * Startup task classes, not instances, in the order they are handed to PipelineRunner.run.
     * Besides the pipelines, the list holds ActivityStack, StartUpConfig and FrescoInitTask, which
     * the AbsScheduledTask bound also admits. Arrays.asList gives a fixed-size list, so add or
     * remove throws UnsupportedOperationException. A task joins startup only through an entry
     * here, and moving an entry changes its place in the order.
     */
    public static final List<Class<? extends AbsScheduledTask>> STARTUP = Arrays.asList(
            AiToyCallPipeLine.class,
            AntiLostAppStartPipeLine.class,
            ThingBeaconAppStartPipeLine.class,
            FamilyManagerPipeline.class,
            DesktopAdornPipeline.class,
            ActivityStack.class,
            StartUpConfig.class,
            FamilyPipeLine.class,
            FrescoInitTask.class,
            AiModelManagerPipeLine.class,
            ThingP2PHistoryPipeLine.class,
            StatUploadInitPipeline.class,
            MessagePushStartPipeLine.class,
            PushCenterPipeLine.class,
            NetworkRequestPipeline.class);

    /**
     * Logout task classes. SmartApplication.logout runs them only after
     * RouteNavigator.sendEvent("logout", null), so route apps are told before these tasks run.
     * This is a fixed-size list like STARTUP.
     */
    public static final List<Class<? extends AbsScheduledTask>> LOGOUT = Arrays.asList(
            AiToyCallLogoutPipLine.class,
            LogoutPipeLine.class,
            FamilyLogoutPipeline.class,
            MarketingBoothLogoutPipeline.class);

    /**
     * Each entry keys the registry by the abstract type's fully qualified name from getName and
     * gives the implementation class, not an instance, as the value. A lookup has to use that
     * exact string, so renaming or moving an abstract type changes its key.
     */
    public static void registerServices(ServiceRegistry registry) {
        registry.register(AbsAIPrivacyService.class.getName(), AIPrivacyService.class);
        registry.register(AbsAiToyMsgService.class.getName(), AiToyMsgService.class);
        registry.register(AbsLanguageDebugStatusService.class.getName(), LanguageDebugStatusServiceImpl.class);
        // The family service is FamilyManagerService. Its package also holds FamilyManagerPipeline
        // in STARTUP and FamilyLogoutPipeline in LOGOUT.
        registry.register(AbsFamilyService.class.getName(), FamilyManagerService.class);
        registry.register(PlugEditScenePedestalService.class.getName(), PlugEditScenePedestalServiceImpl.class);
        registry.register(AbsTrackingPermissionService.class.getName(), TrackingPermissionServiceImpl.class);
        // The room-device relation change service, declared in the family api package, is served
        // by a class from the light room autoadapt package.
        registry.register(AbsRoomDeviceRelationChangeService.class.getName(), ThingLightRoomRelationAutoAdaptService.class);
        registry.register(AbsLightAutoAdaptSceneService.class.getName(), LightAutoAdaptSceneService.class);
        registry.register(A2UIRenderService.class.getName(), A2UIRenderServiceImpl.class);
        registry.register(A2UIStartConfigService.class.getName(), A2UIStartConfigServiceImpl.class);
        registry.register(AbsDeviceDataService.class.getName(), DeviceDataService.class);
        registry.register(AbsRNPanelExtraService.class.getName(), AbsRNPanelExtraServiceImpl.class);
        registry.register(AbsAudioFolderService.class.getName(), AudioFolderServiceImpl.class);
        registry.register(AbsRealtimeSummaryService.class.getName(), RealtimeSummaryServiceImpl.class);
        registry.register(AbsWearMessagePushService.class.getName(), WearMessagePushService.class);
        // BlueCommonService here, and AiModelManagerService on the next line, are registered under
        // their own names, so each class is both key and value.
        registry.register(BlueCommonService.class.getName(), BlueCommonService.class);
        registry.register(AiModelManagerService.class.getName(), AiModelManagerService.class);
        // PageRouteService is served by RouteTableService, the one implementation here taken from
        // the unnamed package.
        registry.register(PageRouteService.class.getName(), RouteTableService.class);
    }

    /**
     * Maps route names to the route app class that handles them, and several names map to one app.
     * A change to the targets an app handles is made by adding or removing its lines here.
     */
    public static void registerRoutes() {
        // Both AI toy call names, ai_toy_call and ai_toy_rtc, go to the same AiToyCallApp.
        RouteNavigator.register("ai_toy_call", AiToyCallApp.class);
        RouteNavigator.register("ai_toy_rtc", AiToyCallApp.class);
        RouteNavigator.register("miniApp", AddMiniAppRouter.class);
        RouteNavigator.register("camera_panel", WhitePanelApp.class);
        // The lamp manage and accessory manage names of the light homepage both go to
        // LightRoomRouterApp.
        RouteNavigator.register("thing_light_homepage_lamp_manage", LightRoomRouterApp.class);
        RouteNavigator.register("thing_light_homepage_accessory_manage", LightRoomRouterApp.class);
        RouteNavigator.register("country_list", CountrySelectApp.class);
        RouteNavigator.register("scanPreviewIoTConfig", IoTPreviewApp.class);
        // LightSceneHomeApp answers to this name and to the one built on the next line.
        RouteNavigator.register("thing_light_scene_mini_app", LightSceneHomeApp.class);
        // This key is made at run time by reversing the literal with StringBuilder.reverse. The
        // registered name is therefore the reversed text, not the literal as written, and a search
        // of the code for that name finds no match.
        RouteNavigator.register(new StringBuilder("ppa_inim_enecs_thgil_yt").reverse().toString(), LightSceneHomeApp.class);
        // This line and the seven after it, alarm through meshAlarm, send eight names to
        // TimerModuleApp.
        RouteNavigator.register("alarm", TimerModuleApp.class);
        RouteNavigator.register("addAlarm", TimerModuleApp.class);
        RouteNavigator.register("alarmOptionActivity", TimerModuleApp.class);
        RouteNavigator.register("newAlarm", TimerModuleApp.class);
        RouteNavigator.register("groupAlarm", TimerModuleApp.class);
        RouteNavigator.register("bleAlarm", TimerModuleApp.class);
        RouteNavigator.register("bleAlarmSetting", TimerModuleApp.class);
        RouteNavigator.register("meshAlarm", TimerModuleApp.class);
        RouteNavigator.register("panel_device_management", PanelDeviceManagerApp.class);
        RouteNavigator.register("thingPush", ThingPushApp.class);
        RouteNavigator.register("honorPush", HonorPushApp.class);
        // UserSessionModuleApp is added through registerEventApp with no route name, the only app
        // registered that way here.
        RouteNavigator.registerEventApp(UserSessionModuleApp.class);
    }
}
