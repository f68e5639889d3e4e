/*
 * Tests SingleProtocolActivationHelper, which starts and stops a BLE activation through the
 * activator registered with PluginManager and reports progress and result events through the
 * context's emit. Every emitted event lands in one list, so a test reads its events by index. With
 * no activator plugin registered, start emits a retryable failure at once. With one registered,
 * start builds a BleActivatorBean from the param and emits a progress event, and the step listener
 * it hands over turns a failure into a result event. tearDown clears the registration so each test
 * starts without an activator.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.ble.api.ConfigErrorBean;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.home.sdk.api.IActivator;
import com.calverex.smart.interior.api.IThingDeviceActivatorPlugin;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.SingleActivationBleParam;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.SingleActivationProgressEvent;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.SingleActivationResultEvent;
import com.calverex.smart.sdk.api.IBleActivatorStepListener;
import com.calverex.smart.sdk.bean.BleActivatorBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.PairingContext;
import unnamed.UniSdkContext;

/** Single-protocol BLE activation start/stop with its progress and result events. */
@RunWith(RobolectricTestRunner.class)
public class SingleProtocolActivationHelperTest {
    private final List<Object> events = new ArrayList<>();
    private final List<String> stopped = new ArrayList<>();
    /**
     * Captured from startActivator so the test can fire activator callbacks itself.
     */
    private IBleActivatorStepListener listener;
    private BleActivatorBean started;

    private final SingleProtocolActivationHelper helper = new SingleProtocolActivationHelper(new UniSdkContext() {
        @Override
        public void emit(String name, Object event) {
            events.add(event);
        }
    }, new PairingContext());

    @After
    public void tearDown() {
        // The registration lives in PluginManager rather than in the test, so it is reset here;
        // otherwise the no-activator test would depend on run order.
        PluginManager.register(IThingDeviceActivatorPlugin.class, null);
    }

    private SingleActivationBleParam param() {
        SingleActivationBleParam p = new SingleActivationBleParam();
        p.uuid = "u1";
        p.homeId = 7;
        return p;
    }

    @Test
    public void startWithoutActivatorReportsUnavailable() {
        helper.startBleActivation(param(), new ScanDeviceBean());
        SingleActivationResultEvent e = (SingleActivationResultEvent) events.get(0);
        // No activator gives code 10002 at stage F, marked retryable.
        assertEquals(10002, e.errorCode);
        assertEquals("F", e.errorStage);
        assertTrue(e.canRetry);
    }

    @Test
    public void startActivatesThenBoundDeviceFailsAndStopClears() {
        IActivator.BleActivator ble = new IActivator.BleActivator() {
            @Override
            public void startActivator(BleActivatorBean bean, IBleActivatorStepListener l) {
                started = bean;
                listener = l;
            }

            @Override
            public void stopActivator(String id) {
                stopped.add(id);
            }
        };
        // The plugin returns an object whose method returns the BleActivator, so the helper
        // reaches the activator through two calls.
        PluginManager.register(IThingDeviceActivatorPlugin.class, () -> () -> ble);
        ScanDeviceBean device = new ScanDeviceBean();
        device.uuid = "u1";
        device.flag = 5;
        helper.startBleActivation(param(), device);
        // The bean handed to the activator carries homeId 7 from the param and isShare true, and
        // the first event is a progress event at stage C.
        assertEquals(7, started.homeId);
        assertTrue(started.isShare);
        assertEquals("C", ((SingleActivationProgressEvent) events.get(0)).stage);

        ConfigErrorBean bound = new ConfigErrorBean();
        // A failure whose ConfigErrorBean code is DEVICE_ALREADY_BIND becomes code 207228 at stage
        // G, not retryable, with devId copied into deviceId.
        bound.errorCode = "DEVICE_ALREADY_BIND";
        bound.devId = "d1";
        listener.onFailure(5, "bound", bound);
        SingleActivationResultEvent e = (SingleActivationResultEvent) events.get(1);
        assertEquals(207228, e.errorCode);
        assertEquals("G", e.errorStage);
        assertFalse(e.canRetry);
        assertEquals("d1", e.deviceId);

        // stopBleActivation ignores an id that is not the running one. An empty id stops the
        // current activation (here u1) and clears bleActivatorId.
        helper.stopBleActivation("other");
        assertEquals(0, stopped.size());
        helper.stopBleActivation("");
        assertEquals("u1", stopped.get(0));
        assertNull(helper.bleActivatorId);
    }

    @Test
    public void resultStageFollowsErrorCode() {
        // The stage follows the code: 3 gives D and 4 gives E. A null uuid is emitted as an empty
        // string.
        helper.emitResult("u", false, null, 3, null);
        helper.emitResult(null, false, null, 4, null);
        assertEquals("D", ((SingleActivationResultEvent) events.get(0)).errorStage);
        SingleActivationResultEvent e = (SingleActivationResultEvent) events.get(1);
        assertEquals("E", e.errorStage);
        assertEquals("", e.uuid);
    }
}
