/*
 * Tests the push routes reached through RouteNavigator and the push-center start step. The
 * honorPush route acts only when the device manufacturer matches; this is seen through errors
 * reported to a recording AbsErrorStatService registered in ServiceRegistry. The thingPush route
 * registers a token built from the current user's uid and destroys the push client on unregister,
 * ignoring any other or missing action. PushCenterPipeLine sets RegisterLoader.register to the
 * PCenterRegister singleton only when the agent's process name is the app's package name.
 */
package com.calverex.smart.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.smart.interior.api.IThingPersonalCenterPlugin;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.pushcenter.PushCenterPipeLine;
import com.calverex.smart.pushcenter.RegisterLoader;
import com.calverex.smart.pushcenter.error.AbsErrorStatService;
import com.calverex.smart.pushcenter.register.PCenterRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.RouteNavigator;
import unnamed.ServiceRegistry;

/** The push routes and the push-center start step. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static because the error service is registered by class, so the instance created from it can
     * only reach shared state.
     */
    static final List<String> errors = new ArrayList<>();

    public static class RecordingErrorStat extends AbsErrorStatService {
        @Override
        public void statException(String errorCode, String errorMessage, Map<String, String> params) {
            errors.add(errorCode);
        }
    }

    private static Bundle action(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        return bundle;
    }

    @Test
    public void honorRouteRegistersOnlyOnHonorPhones() {
        errors.clear();
        ServiceRegistry.getInstance().register(AbsErrorStatService.class.getName(), RecordingErrorStat.class);
        RouteNavigator.route(app, "honorPush", action("register"), 0);
        // With the default Robolectric manufacturer the route does nothing, so no error is
        // recorded.
        assertTrue(errors.isEmpty());
        ShadowBuild.setManufacturer("HONOR");
        // Once the manufacturer matches, register reports one error with code -1, and unregister
        // reports none.
        RouteNavigator.route(app, "honorPush", action("register"), 0);
        RouteNavigator.route(app, "honorPush", action("unregister"), 0);
        assertEquals(List.of("-1"), errors);
    }

    @Test
    public void thingRouteRegistersTheUserDeviceTokenAndUnregisters() {
        User user = new User();
        user.setUid("u1");
        List<String> calls = new ArrayList<>();
        // The user plugin hands back the user with uid u1, and the personal-center plugin's push
        // records each token and each destroy.
        PluginManager.register(IThingUserPlugin.class, () -> () -> user);
        PluginManager.register(IThingPersonalCenterPlugin.class, () -> new IThingPersonalCenterPlugin.IThingPush() {
            @Override
            public void registerDevice(String token, String type, IThingPersonalCenterPlugin.RegisterCallback callback) {
                calls.add(token);
            }

            @Override
            public void onDestroy() {
                calls.add("destroy");
            }
        });
        RouteNavigator.route(app, "thingPush", action("register"), 0);
        // An unknown action, a bundle with no action and a null bundle all do nothing, so only
        // register and unregister add to calls.
        RouteNavigator.route(app, "thingPush", action("other"), 0);
        RouteNavigator.route(app, "thingPush", new Bundle(), 0);
        RouteNavigator.route(app, "thingPush", null, 0);
        RouteNavigator.route(app, "thingPush", action("unregister"), 0);
        assertEquals(2, calls.size());
        // The token starts with mb/ followed by the uid; the rest of it is not pinned.
        assertTrue(calls.get(0).startsWith("mb/u1/"));
        assertEquals("destroy", calls.get(1));
    }

    @Test
    public void pushCenterRegistersInTheMainProcessOnly() {
        // The field starts out as the singleton; clearing it lets the runs below show whether the
        // pipeline sets it.
        assertSame(PCenterRegister.getInstance(), RegisterLoader.register);
        RegisterLoader.register = null;
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        String name = agent.processName;
        // In a process named with a suffix after the package, as here with :push, the pipeline
        // leaves the field null.
        agent.processName = "com.calverex.smart:push";
        new PushCenterPipeLine().run();
        assertNull(RegisterLoader.register);
        agent.processName = app.getPackageName();
        new PushCenterPipeLine().run();
        assertSame(PCenterRegister.getInstance(), RegisterLoader.register);
        // Restored because the agent is a shared singleton whose process name other tests may
        // read.
        agent.processName = name;
    }
}
