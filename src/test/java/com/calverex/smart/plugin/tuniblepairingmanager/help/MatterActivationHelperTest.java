/*
 * Tests the Matter activation helper with a fake device plugin registered in PluginManager and a
 * context whose emit collects state events. Starting a connection emits stage 1. A Wi-Fi list
 * request made before the connection completes gets no answer until the connect callback fires.
 * Null and empty SSIDs are then dropped from both the stage-2 event and the reply. A request for a
 * uuid with no connection fails at once, and emitError turns the code string into a number, sets
 * whether retry is allowed and formats the message. The plugin is unregistered after each test.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.activator.IMatterActivator;
import com.calverex.sdk.matter.activator.IMatterDiscoveryActivator;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.smart.plugin.tuniblepairingmanager.TUNIBLEPairingManager$WifiListResultCallback;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.MatterConnectParam;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.MatterConnectionStateEvent;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.MatterWifiListParam;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.WiFiInfo;
import com.calverex.smart.sdk.api.IThingMatterDevicePlugin;
import com.calverex.smart.sdk.api.MatterActivatorExtCallback;
import com.calverex.smart.sdk.bean.CommissioningParameters;
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.ThingMatterDiscovery;
import com.calverex.smart.sdk.bean.WiFiScanResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.UniSdkContext;

/** Matter connect, Wi-Fi list and error events. */
@RunWith(RobolectricTestRunner.class)
public class MatterActivationHelperTest {
    /**
     * The events emitted through the context, in the order they were emitted.
     */
    private final List<MatterConnectionStateEvent> events = new ArrayList<>();
    /**
     * The SSIDs from successful replies, or the code from a failure.
     */
    private final List<String> answers = new ArrayList<>();
    /**
     * The builder captured by connectDevice, so the test can fire its callback later.
     */
    private ConnectDeviceBuilder connect;

    /**
     * Every emitted object is cast to a state event, so any other event type would fail the test.
     */
    private final MatterActivationHelper helper = new MatterActivationHelper(new UniSdkContext() {
        @Override
        public void emit(String name, Object event) {
            events.add((MatterConnectionStateEvent) event);
        }
    });

    private final TUNIBLEPairingManager$WifiListResultCallback callback = new TUNIBLEPairingManager$WifiListResultCallback() {
        @Override
        public void onSuccess(ArrayList<WiFiInfo> list) {
            for (WiFiInfo i : list) answers.add(i.ssid);
        }

        @Override
        public void onFailure(String code, String msg) {
            answers.add(code);
        }
    };

    @After
    public void tearDown() {
        // Clears the registration so no later test sees this fake plugin.
        PluginManager.register(IThingMatterDevicePlugin.class, null);
    }

    private static WiFiScanResult wifi(String ssid) {
        WiFiScanResult r = new WiFiScanResult();
        r.ssid = ssid;
        return r;
    }

    @Test
    public void connectThenWifiListIsServedAfterConnect() {
        IMatterActivator activator = new IMatterActivator() {
            // Only connectDevice does anything, and all it does is keep the builder; the other
            // methods are empty.
            public void connectDevice(ConnectDeviceBuilder b) { connect = b; }
            public void searchMatterDeviceAvailableWiFiList(ConnectResult r, WiFiListCallback c) { }
            public void commissionDevice(CommissioningParameters p, MatterActivatorExtCallback c) { }
            public void continueCommissioningDevice(long a, long b, boolean c) { }
            public void cancelActivator() { }
        };
        // Written as a lambda, so the discovery interface has a single abstract method.
        IMatterDiscoveryActivator discovery = () -> { };
        PluginManager.register(IThingMatterDevicePlugin.class, new IThingMatterDevicePlugin() {
            public IMatterActivator getMatterDevActivatorInstance() { return activator; }
            public IMatterDiscoveryActivator getDiscoveryActivatorInstance() { return discovery; }
        });
        // Returns true once the registered plugin supplies both activator instances.
        assertTrue(helper.initPluginServices());
        // Set to u1 so the Wi-Fi request below refers to the connection being started.
        helper.uuid = "u1";
        ThingMatterDiscovery found = new ThingMatterDiscovery();
        found.payload = new SetupPayload();
        helper.startConnect(new MatterConnectParam(), found, 30000L);
        assertEquals(1, events.get(0).configStage);

        MatterWifiListParam param = new MatterWifiListParam();
        param.uuid = "u1";
        helper.requestWifiList(param, callback);
        // No reply yet, because the connection has not completed.
        assertTrue(answers.isEmpty());

        ConnectResult result = new ConnectResult();
        // The first enum constant serves here as the discovery type.
        result.discoveryType = ConnectResult.DiscoveryType.values()[0];
        // Four entries, namely "a", null, an empty SSID and "b", are filtered down to "a" and "b".
        result.wiFiScanResultList = Arrays.asList(wifi("a"), null, wifi(""), wifi("b"));
        connect.callback.onConnected(result);
        // Stage 2 carries only the two usable networks.
        assertEquals(2, events.get(1).configStage);
        assertEquals(2, events.get(1).wifiList.size());
        assertEquals(Arrays.asList("a", "b"), answers);
    }

    @Test
    public void wifiListWithoutConnectContextFails() {
        MatterWifiListParam param = new MatterWifiListParam();
        param.uuid = "u9";
        helper.requestWifiList(param, callback);
        // No connection was started for u9, so onFailure is called at once with code 207221.
        assertEquals(Arrays.asList("207221"), answers);
    }

    @Test
    public void errorCodesSetRetryAndMessage() {
        // "3055" parses to 3055 with retry off. "abc" does not parse, so it gives -1 with retry on
        // and the message "[abc] m".
        helper.emitError(1, "3055", "x");
        helper.emitError(1, "abc", "m");
        assertFalse(events.get(0).canRetry);
        assertEquals(3055, events.get(0).errorCode);
        assertEquals(-1, events.get(1).errorCode);
        assertEquals("[abc] m", events.get(1).errorMessage);
        assertTrue(events.get(1).canRetry);
    }
}
