package com.calverex.smart.plugin.tuniblepairingmanager.help.single;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.ble.IThingBleOperator;
import com.calverex.smart.android.ble.api.ConfigErrorBean;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.ble.bean.ActivatorStep;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.api.IActivator;
import com.calverex.smart.home.sdk.api.IThingGwSearcher;
import com.calverex.smart.interior.api.IThingBlePlugin;
import com.calverex.smart.interior.api.IThingDeviceActivatorPlugin;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.SingleActivationBleParam;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.SingleActivationProgressEvent;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.SingleActivationResultEvent;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.SingleActivationWiredParam;
import com.calverex.smart.sdk.api.IBleActivatorStepListener;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.bean.BleActivatorBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BleScanTimeoutRunnable;
import unnamed.DeviceBeanUtils;
import unnamed.EventDispatcher;
import unnamed.LocalGatewayTimeoutRunnable;
import unnamed.PairingContext;
import unnamed.SingleActivationErrors;
import unnamed.ThrowableLogger;
import unnamed.UniSdkContext;
import unnamed.WiredTimeoutRunnable;

public final class SingleProtocolActivationHelper {
    private static final String TAG = "SingleProtocolHelper";

    public final UniSdkContext eventEmitter;
    public final PairingContext context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Both are backed by ConcurrentHashMap, so reads and writes need no external lock.
     */
    public final ConcurrentHashMap<String, HgwBean> gatewayCache = new ConcurrentHashMap<>();
    public final Set<String> seenGwIds =
            Collections.newSetFromMap(new ConcurrentHashMap<>());

    public SingleProtocolActivationHelper(@NonNull UniSdkContext eventEmitter, @NonNull PairingContext context) {
        this.eventEmitter = eventEmitter;
        this.context = context;
    }

    /**
     * Matches when either product id is empty, so a missing id on the request or the gateway
     * accepts any gateway; otherwise the two must be equal.
     */
    public static boolean matchesProduct(
            @NonNull SingleActivationWiredParam params, @NonNull HgwBean gateway) {
        return TextUtils.isEmpty(params.productId)
                || TextUtils.isEmpty(gateway.getProductKey())
                || TextUtils.equals(params.productId, gateway.getProductKey());
    }

    public AtomicBoolean wiredCancelled;
    public String wiredUuid;
    public IThingActivator wiredActivator;
    public IThingGwSearcher wiredGwSearcher;
    public WiredTimeoutRunnable wiredTimeoutTask;

    public IThingGwSearcher localGwSearcher;
    /**
     * Volatile, so each increment made by stopLocalGatewayDiscovery is visible to other threads
     * reading it.
     */
    public volatile long localGwDiscoveryGeneration;
    public LocalGatewayTimeoutRunnable localGwTimeoutTask;

    public AtomicBoolean scanCancelled;
    public String bleUuid;
    public IThingBlePlugin blePlugin;
    public String bleActivatorId;
    public BleScanTimeoutRunnable bleTimeoutTask;

    /**
     * Removes the scheduled BLE timeout from the main handler before dropping the reference;
     * nulling it alone would leave the runnable queued. It does not clear bleActivatorId, which
     * stopBleActivation handles separately.
     */
    public void resetBleState() {
        if (bleTimeoutTask != null) {
            mainHandler.removeCallbacks(bleTimeoutTask);
            bleTimeoutTask = null;
        }
        blePlugin = null;
        bleUuid = null;
        scanCancelled = null;
    }

    /**
     * A null uuid is sent as an empty string. percent may be null, as onStep passes it, when no
     * percentage is given.
     */
    public void emitProgress(String uuid, String stage, Integer percent, String status) {
        SingleActivationProgressEvent event = new SingleActivationProgressEvent();
        event.uuid = uuid != null ? uuid : "";
        event.stage = stage;
        event.status = status;
        event.percent = percent;
        EventDispatcher.emit(
                eventEmitter,
                "TUNIBLEPairingManager.onSingleActivationProgress",
                event);
    }

    /**
     * On success with a device, fills the identity fields from the DeviceBean. Otherwise a null
     * errorCode becomes -1 and the code picks errorStage: 2 or 4 give "E", 3 gives "D", 207228
     * gives "G", and anything else, including -1, gives "F". Only 207228 sets canRetry to false,
     * and canAutoReset is membership in AUTO_RESET_CODES. success=true with a null device also
     * takes the failure branch, so the event carries errorCode -1 while success stays true.
     */
    public void emitResult(
            String uuid,
            boolean success,
            DeviceBean device,
            Integer errorCode,
            ConfigErrorBean configError) {
        SingleActivationResultEvent event = new SingleActivationResultEvent();
        event.uuid = uuid != null ? uuid : "";
        event.success = success;

        if (success && device != null) {
            event.deviceId = device.getDevId();
            event.name = device.getName();
            event.iconUrl = device.getIconUrl();
            event.pid = DeviceBeanUtils.getProductId(device);
        } else {
            int code = errorCode != null ? errorCode : -1;
            event.errorCode = code;

            HashSet knownErrors = SingleActivationErrors.KNOWN_CODES;
            String errorStage;
            if (code == 2 || code == 4) {
                errorStage = "E";
            } else if (code == 3) {
                errorStage = "D";
            } else if (code == 207228) {
                errorStage = "G";
            } else {
                errorStage = "F";
            }
            event.errorStage = errorStage;
            event.canRetry = code != 207228;
            event.canAutoReset = SingleActivationErrors.AUTO_RESET_CODES.contains(code);

            // When the SDK supplied a ConfigErrorBean, its device id, name and icon still identify
            // the device in a failed result.
            if (configError != null) {
                event.deviceId = configError.devId;
                event.name = configError.name;
                event.iconUrl = configError.iconUrl;
            }
        }

        EventDispatcher.emit(
                eventEmitter,
                "TUNIBLEPairingManager.onSingleActivationResult",
                event);
    }

    /**
     * Reports error code 10002 at once if the activator plugin, its activator or a BLE activator
     * is unavailable. newBleActivator() is called once for this check and again to start.
     */
    public void startBleActivation(
            @NonNull SingleActivationBleParam params, @NonNull ScanDeviceBean bleDevice) {
        IThingDeviceActivatorPlugin activatorPlugin =
                PluginManager.service(IThingDeviceActivatorPlugin.class);
        IActivator activator =
                activatorPlugin != null ? activatorPlugin.getActivator() : null;

        if (activator == null || activator.newBleActivator() == null) {
            emitResult(params.uuid, false, null, 10002, null);
            return;
        }

        // Kept so stopBleActivation can stop this activation by id.
        this.bleActivatorId = params.uuid;
        BleActivatorBean bleActivator = new BleActivatorBean(bleDevice);
        bleActivator.homeId = params.homeId;
        bleActivator.address = bleDevice.getAddress();
        bleActivator.deviceType = bleDevice.getDeviceType();
        bleActivator.productId = bleDevice.getProductId();
        bleActivator.uuid = bleDevice.getUuid();
        // Bit 2 of the scan flag sets isShare; flag 5 gives (5 >> 2) & 1 = 1, so true, while flag
        // 3 gives 0, so false.
        bleActivator.isShare = ((bleDevice.getFlag() >> 2) & 0x1) == 1;
        bleActivator.timeout = 120000L;

        emitProgress(params.uuid, "C", 20, "authenticating");
        activator
                .newBleActivator()
                .startActivator(
                        bleActivator,
                        new IBleActivatorStepListener() {
                            @Override
                            public void onSuccess(DeviceBean deviceBean) {
                                emitResult(params.uuid, true, deviceBean, null, null);
                            }

                            @Override
                            public void onStep(ActivatorStep activatorStep) {
                                // Step 0 is reported under stage "F", and any other step, or -1
                                // for a null step, under "C". The step number travels as the
                                // status string.
                                int stepCode =
                                        activatorStep != null ? activatorStep.getStep() : -1;
                                String stageName =
                                        stepCode == 0 ? "F" : "C";
                                emitProgress(
                                        params.uuid, stageName, null, String.valueOf(stepCode));
                            }

                            @Override
                            public void onFailure(int errorCode, String s, Object object) {
                                ConfigErrorBean configError =
                                        object instanceof ConfigErrorBean
                                                ? (ConfigErrorBean) object
                                                : null;
                                // Keeps the SDK's integer code unless the ConfigErrorBean says
                                // DEVICE_ALREADY_BIND. That is rewritten to 207228, so emitResult
                                // marks the failure as stage "G" and not retryable.
                                int mappedError = errorCode;
                                if (configError != null) {
                                    String remoteCode = configError.errorCode;
                                    HashSet knownErrors = SingleActivationErrors.KNOWN_CODES;
                                    if (TextUtils.equals(
                                            "DEVICE_ALREADY_BIND", remoteCode)) {
                                        mappedError = 207228;
                                    }
                                }
                                emitResult(
                                        params.uuid,
                                        false,
                                        null,
                                        mappedError,
                                        configError);
                            }
                        });
    }

    /**
     * A blank uuid stops whatever is active, while a non-blank uuid stops only the activation or
     * scan whose id equals it. The activator id and the scan state are checked separately, so one
     * call can stop either, both or neither.
     */
    public void stopBleActivation(String uuid) {
        IThingDeviceActivatorPlugin activatorPlugin =
                PluginManager.service(IThingDeviceActivatorPlugin.class);
        IActivator activator =
                activatorPlugin != null ? activatorPlugin.getActivator() : null;

        String id = bleActivatorId;
        boolean shouldStopBle =
                !TextUtils.isEmpty(id)
                        && (TextUtils.isEmpty(uuid) || TextUtils.equals(uuid, id));

        if (activator != null && activator.newBleActivator() != null && shouldStopBle) {
            activator.newBleActivator().stopActivator(id);
        }
        // The id is cleared even when no activator was available to stop it.
        if (shouldStopBle) {
            bleActivatorId = null;
        }

        if (blePlugin != null
                && (TextUtils.isEmpty(uuid) || TextUtils.equals(uuid, bleUuid))) {
            // The operator is read before resetBleState nulls blePlugin. The cancel flag is set
            // before the state is dropped, so any holder of the same AtomicBoolean sees the
            // cancellation.
            IThingBleOperator bleOperator = blePlugin.getThingBleOperator();
            if (scanCancelled != null) {
                scanCancelled.set(true);
            }
            resetBleState();
            if (bleOperator != null) {
                bleOperator.stopLeScan();
            }
        }
    }

    public void stopLocalGatewayDiscovery() {
        localGwDiscoveryGeneration++;
        if (localGwTimeoutTask != null) {
            mainHandler.removeCallbacks(localGwTimeoutTask);
            localGwTimeoutTask = null;
        }
        if (localGwSearcher != null) {
            try {
                localGwSearcher.unRegisterGwSearchListener();
            } catch (Throwable throwable) {
                ThrowableLogger.log(
                        TAG,
                        new StringBuilder("stopLocalGatewayDiscovery: "),
                        throwable);
            }
            localGwSearcher = null;
        }
        seenGwIds.clear();
    }

    /**
     * Tears down in order: timeout, gateway searcher, then activator stop and destroy.
     * wiredActivator is nulled even if stop or onDestroy throws, since the catch only logs.
     */
    public void stopWiredActivation() {
        if (wiredTimeoutTask != null) {
            mainHandler.removeCallbacks(wiredTimeoutTask);
            wiredTimeoutTask = null;
        }

        unregisterWiredGwSearcher();

        IThingActivator activator = wiredActivator;
        if (activator != null) {
            try {
                activator.stop();
                activator.onDestroy();
            } catch (Throwable throwable) {
                ThrowableLogger.log(TAG, new StringBuilder("stopWired: "), throwable);
            }
            wiredActivator = null;
        }
        wiredCancelled = null;
        wiredUuid = null;
    }

    /**
     * A second call does nothing, because the field is nulled after the first even when
     * unregistering throws.
     */
    public void unregisterWiredGwSearcher() {
        if (wiredGwSearcher != null) {
            try {
                wiredGwSearcher.unRegisterGwSearchListener();
            } catch (Throwable throwable) {
                ThrowableLogger.log(
                        TAG,
                        new StringBuilder("unregister gateway searcher: "),
                        throwable);
            }
            wiredGwSearcher = null;
        }
    }

    public interface LocalGatewayDiscoveryCallback {
    }
}
