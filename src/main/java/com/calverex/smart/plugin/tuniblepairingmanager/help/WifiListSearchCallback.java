/*
 * Serves a Matter Wi-Fi list request from the SDK's search, once, unless its timeout came first.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help;

import com.calverex.sdk.matter.activator.IMatterActivator;
import com.calverex.smart.plugin.tuniblepairingmanager.TUNIBLEPairingManager$WifiListResultCallback;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.MatterWifiListParam;
import com.calverex.smart.sdk.bean.WiFiScanResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.WifiListTimeoutTask;

/**
 * Passes the SDK's Wi-Fi search answer on to the caller, either as a list or as an error. The
 * AtomicBoolean is shared by reference, so whichever holder first sets it answers, and any later
 * answer is dropped.
 */
public class WifiListSearchCallback implements IMatterActivator.WiFiListCallback {
    private final MatterActivationHelper helper;
    private final AtomicBoolean served;
    private final WifiListTimeoutTask fallback;
    private final MatterWifiListParam param;
    private final TUNIBLEPairingManager$WifiListResultCallback callback;

    public WifiListSearchCallback(MatterActivationHelper helper, AtomicBoolean served, WifiListTimeoutTask fallback,
                                  MatterWifiListParam param, TUNIBLEPairingManager$WifiListResultCallback callback) {
        this.helper = helper;
        this.served = served;
        this.fallback = fallback;
        this.param = param;
        this.callback = callback;
    }

    @Override
    public void onResult(List<WiFiScanResult> list) {
        // compareAndSet checks and sets in one atomic step, so if a result and an error race on
        // different threads, only one gets past.
        if (served.compareAndSet(false, true)) {
            // Removes the fallback from the main handler's queue if it is still pending; if it has
            // already run, this does nothing.
            helper.mainHandler.removeCallbacks(fallback);
            // param.size is passed on with the raw scan results; it is an Integer and can be null.
            callback.onSuccess(MatterActivationHelper.buildWifiInfoList(param.size, list));
        }
    }

    @Override
    public void onError(String code, String msg) {
        if (served.compareAndSet(false, true)) {
            helper.mainHandler.removeCallbacks(fallback);
            // The SDK's error code and message reach the caller unchanged.
            callback.onFailure(code, msg);
        }
    }
}
