/*
 * Tests two React Native modules created by RnPluginPackage, looked up by their getName values.
 * TRCTAlexaWebAuthManager answers through the JS callback with code 2 when no AvsTokenService is
 * registered and forwards to the registered service when one is. It also sends web-view events
 * through the device event emitter. TRCTMiniKitMockManager picks its success, failure or promise
 * branch from flags in the map argument. Callback arguments are stored as lists in one calls list,
 * so each reply is compared whole.
 */
package com.calverex.smart.rnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calverex.smart.alexa.authorize.api.AvsTokenService;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.calverex.smart.rnplugin.trctalexawebauthmanager.TRCTAlexaWebAuthManager;
import com.calverex.smart.rnplugin.trctminikitmockmanager.TRCTMiniKitMockManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.MapConverter;
import unnamed.ServiceRegistry;

/** The RN modules, found by name in the package that hands them to React. */
@RunWith(RobolectricTestRunner.class)
public class RnPluginPackageTest {
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    private final List<List<Object>> calls = new ArrayList<>();
    private final Callback cb = args -> calls.add(Arrays.asList(args));

    /**
     * Creates a fresh module set on each call and fails with the wanted name when no module
     * matches.
     */
    private NativeModule module(String name) {
        for (NativeModule m : new RnPluginPackage().createNativeModules(context)) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Builds a ReadableMap from alternating key and value arguments.
     */
    private static ReadableMap map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return MapConverter.toWritableMap(m);
    }

    /**
     * Registered in ServiceRegistry by class, so it records its arguments in a static field.
     * setWebAuthInfo answers 0 and "ok", and requestAuthInfo answers 1 with the key.
     */
    public static class FakeAvs extends AvsTokenService {
        static List<String> args;

        public void removeCookie(String domain, String key) { }
        public void setWebAuthInfo(String code, String id, String secret, String uri, String key, AuthCallback c) {
            args = Arrays.asList(code, id, secret, uri, key);
            c.onResult(0, "ok");
        }
        public void finishWebView() { }
        public void requestAuthInfo(String key, AuthCallback c) {
            c.onResult(1, key);
        }
        public void requestAuthCode(android.content.Context ctx, String traceId, RedirectCallBack c) { }
    }

    @Test
    public void alexaModuleAnswersErrorWithoutServicesAndForwardsWithOne() {
        TRCTAlexaWebAuthManager alexa = (TRCTAlexaWebAuthManager) module("TYRCTAlexaWebAuthManager");
        // With no service, the three calls yield only two replies: [2, null] and then [2].
        alexa.setWebAuthInfo("k", map("code", "c"), cb);
        alexa.authState("k", cb);
        alexa.localesChanged("US", "en", cb);
        assertEquals(Arrays.asList(Arrays.asList(2, null), Arrays.asList(2)), calls);

        List<Object> emitted = new ArrayList<>();
        // The emitter is replaced with a lambda that records event names, so webViewEvent can be
        // seen to emit under the name webViewEvent.
        context.setJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class, (n, d) -> emitted.add(n));
        alexa.webViewEvent(map("a", 1));
        assertEquals(Arrays.asList("webViewEvent"), emitted);

        ServiceRegistry.getInstance().register(AvsTokenService.class.getName(), FakeAvs.class);
        calls.clear();
        // The map's code, client_id, client_secret and redirect_uri reach the service in that
        // order, followed by the key passed to setWebAuthInfo.
        alexa.setWebAuthInfo("k", map("code", "c", "client_id", "i", "client_secret", "s", "redirect_uri", "u"), cb);
        // authState passes on only the service's code, 1, and drops the echoed key.
        alexa.authState("k2", cb);
        assertEquals(Arrays.asList("c", "i", "s", "u", "k"), FakeAvs.args);
        assertEquals(Arrays.asList(Arrays.asList(0, "ok"), Arrays.asList(1)), calls);
        // Unregistered so the fake service does not reach other tests.
        ServiceRegistry.getInstance().register(AvsTokenService.class.getName(), null);
    }

    @Test
    public void miniKitModuleChoosesItsBranchByFlag() {
        TRCTMiniKitMockManager kit = (TRCTMiniKitMockManager) module("TRCTMiniKitMockManager");
        Callback fail = args -> calls.add(Arrays.asList("fail", args[0]));
        // Only a boolean true fail flag takes the failure branch; the string "true" takes the
        // success branch and replies {ok: 1}.
        kit.invokeSenderWithErrorBlock(map("fail", true), cb, fail);
        kit.invokeSenderWithErrorBlock(map("fail", "true"), cb, fail);
        // The dual sender echoes the whole input map under echo, next to ok.
        kit.invokeDualSenderCallback(map("a", 1), cb, fail);
        assertEquals(Arrays.asList("fail", "RN method invoked failure callback"), calls.get(0));
        assertEquals(Map.of("ok", 1), ((ReadableMap) calls.get(1).get(0)).toHashMap());
        assertEquals(Map.of("ok", 1, "echo", Map.of("a", 1)), ((ReadableMap) calls.get(2).get(0)).toHashMap());

        List<Object> promised = new ArrayList<>();
        Promise promise = new Promise() {
            public void resolve(Object value) { promised.add(((ReadableMap) value).toHashMap()); }
            public void reject(String code, String message) { promised.add(code); }
        };
        // A true reject flag rejects with "RN promise rejected"; a null map resolves with ok and
        // an empty echo.
        kit.invokePromise(map("reject", true), promise);
        kit.invokePromise(null, promise);
        assertEquals(Arrays.asList("RN promise rejected", Map.of("ok", 1, "echo", Map.of())), promised);
        // neverCallback makes no call, so calls stays at three.
        kit.neverCallback(null, cb);
        assertTrue(calls.size() == 3);
    }
}
