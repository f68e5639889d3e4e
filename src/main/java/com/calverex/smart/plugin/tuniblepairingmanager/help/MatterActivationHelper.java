/*
 * Drives a Matter device through connect and then commission, and reports each step as a
 * connection-state event sent to eventSink. initPluginServices must succeed first so that
 * matterActivator and discoveryActivator exist. startConnect stores the discovery's setup payload,
 * and its callback stores the ConnectResult that startCommission and requestWifiList both read.
 * The fields stage, commissionFinished and connectErrorReported are shared across the activator
 * callbacks to drop late or duplicate outcomes. A Wi-Fi list request that arrives while connect is
 * running is parked with a main-thread timeout, then replayed from onConnected or failed on error
 * or cancel.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.activator.IMatterActivator;
import com.calverex.sdk.matter.activator.IMatterDiscoveryActivator;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.plugin.tuniblepairingmanager.TUNIBLEPairingManager$WifiListResultCallback;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.MatterCommissionParam;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.MatterConnectParam;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.MatterConnectionStateEvent;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.MatterWifiListParam;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.WiFiInfo;
import com.calverex.smart.sdk.api.IThingConnectDeviceCallback;
import com.calverex.smart.sdk.api.IThingMatterDevicePlugin;
import com.calverex.smart.sdk.api.MatterActivatorExtCallback;
import com.calverex.smart.sdk.bean.CommissioningParameters;
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ThingMatterDiscovery;
import com.calverex.smart.sdk.bean.WiFiScanResult;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StringBuilderFactory;
import unnamed.LogHelper;
import unnamed.StatusLogger;
import unnamed.ParamStringBuilder;
import unnamed.CredentialCache;
import unnamed.ElapsedFormatter;
import unnamed.ErrorLogger;
import unnamed.DebugLogger;
import unnamed.UniSdkContext;
import unnamed.StringBuilderAppender;
import unnamed.FormatHelper;
import unnamed.WifiListTimeoutTask;
import unnamed.BracketHelper;
import unnamed.MatterDeviceUtils;
import unnamed.EventDispatcher;
import unnamed.CommissionTimeoutTask;
import unnamed.DeferredWifiListTask;
import unnamed.TimeoutLogHelper;

/**
 * Matter 激活流程的编排助手：负责 connect / commission / discover 阶段的回调与事件上报，
 * 事件通道为 {@code TUNIBLEPairingManager.onMatterConnectionStateChanged}。
 */
public final class MatterActivationHelper {

    private static final String TAG = "MatterActivationHelper";

    /**
     * Every event, whether progress or terminal, is dispatched under this one name, so receivers
     * tell events apart by configStage, state and success.
     */
    private static final String EVENT_MATTER_CONNECTION_STATE_CHANGED =
            "TUNIBLEPairingManager.onMatterConnectionStateChanged";

    // connect 阶段的最小超时预算 (ms)
    private static final long CONNECT_TIMEOUT_FALLBACK_MS = 15000L;

    /** Matter getWifiList 无入参默认超时 (ms)。 */
    private static final long MATTER_WIFI_LIST_DEFAULT_TIMEOUT_MS = 15000L;
    /** connect 未完成时挂起的 getWifiList 请求的默认超时 (ms)。 */
    private static final long PENDING_WIFI_LIST_TIMEOUT_MS = MATTER_WIFI_LIST_DEFAULT_TIMEOUT_MS;

    /** ConfigStage across emits; doubles as the state-machine guard. */
    private static final int STAGE_IDLE = 0;
    /**
     * The stage values are ordered so they can be compared. emitError treats anything up to
     * STAGE_CONNECT_SUCCESS as the connect phase, and connect onError drops errors once stage
     * reaches STAGE_COMMISSION_IN_FLIGHT.
     */
    private static final int STAGE_CONNECT_IN_FLIGHT = 1;
    private static final int STAGE_CONNECT_SUCCESS = 2;
    private static final int STAGE_COMMISSION_IN_FLIGHT = 3;
    /**
     * Only the commission success callback sets this value, and it is also the configStage of the
     * success event.
     */
    private static final int STAGE_COMMISSION_SUCCESS = 4;

    /**
     * emitError sets canRetry to false when the parsed numeric code is in this set. A non-numeric
     * code parses to -1, which is not in the set, so it stays retryable. The set is static and
     * shared by every instance.
     */
    public static final HashSet<Integer> NON_RETRYABLE_CODES = new HashSet<>(Arrays.asList(
            3055,
            3060,
            3061,
            3062,
            3063,
            207228
    ));

    // ---------- members ----------
    public final UniSdkContext eventSink;
    /**
     * Bound to the main looper, so the timeout tasks posted here run on the UI thread and must be
     * removed through this same handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Resolved lazily by initPluginServices, and both activator fields below are fetched from it.
     */
    public IThingMatterDevicePlugin matterPlugin;
    public IMatterActivator matterActivator;
    public IMatterDiscoveryActivator discoveryActivator;

    /**
     * Written from the connect and commission paths. Connect onError reads it to reject errors
     * that arrive after commission has started.
     */
    public int stage = STAGE_IDLE;
    /**
     * Used as the commission gateway id when the commission parameter has an empty one. Cleared on
     * cancel.
     */
    public @Nullable String gwId;
    /**
     * Copied into every emitted event, or an empty string when null. requestWifiList only serves a
     * request whose uuid equals it.
     */
    public @Nullable String uuid;
    public @Nullable CommissionTimeoutTask commissionTimeoutTask;
    public @Nullable SetupPayload setupPayload;     // stashed from connectDevice step for commissionDevice
    /**
     * startCommission reads its typeEnum directly, so it must be set before commission starts.
     * onConnected sets it only after checking discoveryType.
     */
    public @Nullable ConnectResult connectResult;   // stashed for commission; from IThingConnectDeviceCallback.onConnected
    public AtomicBoolean unusedFlag = new AtomicBoolean(false);
    /**
     * Set by the first terminal outcome: commission success, commission error, or a third-party
     * device found during connect. After that, status updates, onConnected and new Wi-Fi list
     * deferrals are ignored.
     */
    public AtomicBoolean commissionFinished = new AtomicBoolean(false);
    /**
     * Ensures at most one connect-phase error is emitted across onError and an invalid
     * onConnected. Once set, it also stops Wi-Fi list requests from being deferred.
     */
    public AtomicBoolean connectErrorReported = new AtomicBoolean(false);
    public @Nullable String pendingSsid;             // commission 阶段暂存；仅在 onActivatorSuccess 写入 CredentialCache
    /**
     * Cleared together with pendingSsid on error and on cancel, so credentials are cached only
     * after a successful commission.
     */
    public @Nullable String pendingPwd;
    @Nullable
    public ThingMatterDiscovery discovery;
    /**
     * A point on the elapsedRealtime clock. startConnect subtracts it from the current time to
     * charge time already spent against the connect budget.
     */
    public long connectStartTime;
    /**
     * Holds one formatted key per distinct discovery so recordDiscovery logs each one only once.
     * Because it is a list, each contains check is a linear scan.
     */
    public final ArrayList<String> seenDiscoveries = new ArrayList<>();

    // connect 未完成时挂起的 getWifiList 请求及其超时任务。
    public @Nullable MatterWifiListParam pendingWifiListParam;
    /**
     * Held until onConnected replays the request, the timeout task fires, or failPendingWifiList
     * reports failure. At most one request is parked at a time.
     */
    public @Nullable TUNIBLEPairingManager$WifiListResultCallback pendingWifiListCallback;
    /**
     * Posted on mainHandler when a request is deferred. clearDeferredWifiList removes it so it
     * cannot fire after the request has been served or failed.
     */
    public @Nullable DeferredWifiListTask deferredWifiListTimeoutTask;

    public interface WifiListCallback {
    }

    /**
     * Only the event sink is stored here; plugin services are not resolved, so initPluginServices
     * must run before connect.
     */
    public MatterActivationHelper(@NonNull UniSdkContext eventSink) {
        this.eventSink = eventSink;
    }

    /**
     * Builds a key from the discriminator value, or '?' when the payload or discriminator is
     * missing. The key marks isThingMatter devices with "(thing" and others with "(3rd", and adds
     * the device type when present. A null discovery does nothing.
     */
    public final void recordDiscovery(@Nullable ThingMatterDiscovery d) {
        String line = null;
        if (d != null) {
            String disc = "?";
            if (d.getPayload() != null && d.getPayload().discriminator != null) {
                disc = String.valueOf(d.getPayload().discriminator.value);
            }
            StringBuilder sb = StringBuilderFactory.create(disc)
                    .append(d.isThingMatter() ? "(thing" : "(3rd");
            line = ParamStringBuilder.build(d.getDeviceType() != null ? "," + d.getDeviceType() : "", ")", sb);
        }
        // A key already seen is skipped, so repeated scan results for the same device are logged
        // once.
        if (line != null && !seenDiscoveries.contains(line)) {
            seenDiscoveries.add(line);
            L.i(TAG, "matter discovery seen: " + line);
        }
    }

    /**
     * True only for an isThingMatter device whose discriminator, rendered as a decimal string,
     * equals disc. A null discovery, payload or discriminator gives false. So does a leading zero:
     * disc "0840" does not match value 840, which renders as "840".
     */
    public static boolean matchesDiscriminator(ThingMatterDiscovery d, String disc) {
        return d != null && d.isThingMatter()
                && d.getPayload() != null
                && d.getPayload().discriminator != null
                && TextUtils.equals(disc, String.valueOf(d.getPayload().discriminator.value));
    }

    // ---------- cancel ----------

    public final void cancelActivation() {
        // Timers are removed first, then the parked Wi-Fi request is failed, then discovery and
        // the activator are stopped. Finally the connect context is dropped, so
        // matchesConnectContext fails until a new connect.
        if (commissionTimeoutTask != null) {
            mainHandler.removeCallbacks(commissionTimeoutTask);
            commissionTimeoutTask = null;
        }
        // Must run while pendingWifiListCallback is still set, so the waiting caller receives a
        // failure with the cancellation message.
        failPendingWifiList("207221", "Matter activation cancelled");
        // 丢弃暂存凭据
        pendingSsid = null;
        pendingPwd = null;
        stopDiscovery();
        // Exceptions from the activator are logged and swallowed, so the fields below are still
        // cleared.
        if (matterActivator != null) {
            try {
                matterActivator.cancelActivator();
            } catch (Throwable t) {
                ErrorLogger.log(TAG, new StringBuilder("cancel Matter activator: "), t);
            }
        }
        uuid = null;
        gwId = null;
        this.discovery = null;
        setupPayload = null;
        connectResult = null;
        // stage, commissionFinished and connectErrorReported are not reset by this method.
        seenDiscoveries.clear();
    }

    public final void startCommission(@NonNull MatterCommissionParam param,
                                      @NonNull String token) {
        // Moving to STAGE_COMMISSION_IN_FLIGHT first makes any later connect onError count as
        // stale. The credentials are stashed so that only the success callback caches them.
        stage = STAGE_COMMISSION_IN_FLIGHT;
        // 暂存仅用于 onActivatorSuccess 写入凭据缓存；失败/取消路径下清空。
        this.pendingSsid = param.ssid;
        this.pendingPwd = param.pwd;
        // param.timeout is in seconds, so 60 becomes 60000 ms. A null, zero or negative value
        // falls back to 180000 ms.
        long timeoutMs = (param.timeout != null && param.timeout > 0)
                ? param.timeout * 1000L
                : 180_000L;
        // A non-empty gateway id from the parameter wins; otherwise the stored gwId is used, which
        // may be null.
        String effectiveGwId = !TextUtils.isEmpty(param.gwId) ? param.gwId : gwId;

        CommissioningParameters commissioningParameters = new CommissioningParameters.Builder()
                .spaceId(param.homeId)
                .connectDeviceResult(connectResult)
                .setupPayload(setupPayload)
                .token(token)
                .timeOut(timeoutMs)
                .ssid(param.ssid)
                .password(param.pwd)
                .gwId(effectiveGwId)
                .build();

        // The first progress event carries state 0, before the activator reports any commissioning
        // status.
        emitStage(STAGE_COMMISSION_IN_FLIGHT, 0, connectResult.typeEnum, null);
        StringBuilder startLog = new StringBuilder("commission start uuid=");
        TimeoutLogHelper.append(timeoutMs, uuid, " timeoutMs=", startLog);
        StringBuilderAppender.appendAndLog(param.ssid == null ? "" : param.ssid, TAG,
                startLog.append(" ssid="));

        matterActivator.commissionDevice(commissioningParameters, new MatterActivatorExtCallback() {
            @Override
            public void onActivatorSuccess(DeviceBean devResp) {
                // compareAndSet makes success and error exclusive: whichever arrives first wins,
                // and the other returns early.
                if (!commissionFinished.compareAndSet(false, true)) return;
                stage = STAGE_COMMISSION_SUCCESS;
                StringBuilderAppender.appendAndLog(devResp == null ? "null" : devResp.getDevId(), TAG,
                        new StringBuilder("commission success devId="));
                // commission 成功时写入凭据缓存
                CredentialCache.save(pendingSsid, pendingPwd);
                // The stashed credentials are cleared right after caching so they do not stay in
                // the helper.
                pendingSsid = null;
                pendingPwd = null;
                MatterConnectionStateEvent event = new MatterConnectionStateEvent();
                event.uuid = uuid != null ? uuid : "";
                event.configStage = STAGE_COMMISSION_SUCCESS;
                event.state = 0;
                // Falls back to 0 when the connect result or its type is missing.
                event.matterDeviceType = connectResult != null && connectResult.typeEnum != null
                        ? connectResult.typeEnum.getType() : 0;
                event.success = true;
                // A successful commission is terminal, so retry is never offered.
                event.canRetry = false;
                if (devResp != null) {
                    event.deviceId = devResp.getDevId();
                    // An empty name or icon URL leaves the event field unset rather than blank.
                    if (!TextUtils.isEmpty(devResp.getName())) {
                        event.name = devResp.getName();
                    }
                    if (!TextUtils.isEmpty(devResp.getIconUrl())) {
                        event.iconUrl = devResp.getIconUrl();
                    }
                    event.pid = MatterDeviceUtils.getProductId(devResp);
                }
                EventDispatcher.dispatch(eventSink,
                        EVENT_MATTER_CONNECTION_STATE_CHANGED, event);
            }

            @Override
            public void onError(String code, String error) {
                // 失败：丢弃暂存凭据。
                pendingSsid = null;
                pendingPwd = null;
                // The credentials were cleared before this guard, so they are dropped even when
                // this error is not reported.
                if (!commissionFinished.compareAndSet(false, true)) return;
                emitError(STAGE_COMMISSION_IN_FLIGHT, code, error);
            }

            @Override
            public void onCommissioningStatusUpdate(int state) {
                if (commissionFinished.get()) return;   // terminal already emitted, ignore trailing
                StatusLogger.log(state,
                        "commissioning status=", TAG);
                // Each status update is re-emitted with the activator's raw state as event.state,
                // and the stage stays in flight.
                emitStage(STAGE_COMMISSION_IN_FLIGHT, state,
                        connectResult != null ? connectResult.typeEnum : null, null);
            }

            @Override
            public void onDeviceAttestationFailed(long commissionId, long attestationId, int errorCode) {
                // 设备认证失败时继续 commission
                matterActivator.continueCommissioningDevice(commissionId, attestationId, true);
            }
        });
    }

    /**
     * Turns a string error code into a terminal failure event. Errors up to the connect-success
     * stage also fail any parked Wi-Fi list request with the same code and message, because that
     * request was waiting on connect.
     */
    public final void emitError(int configStage, @Nullable String errCode, @Nullable String errMsg) {
        if (configStage <= STAGE_CONNECT_SUCCESS) {
            failPendingWifiList(errCode, errMsg);
        }
        MatterConnectionStateEvent event = new MatterConnectionStateEvent();
        event.uuid = uuid != null ? uuid : "";
        event.configStage = configStage;
        // A null or empty code also keeps -1.
        int parsedCode = -1;
        if (!TextUtils.isEmpty(errCode)) {
            try {
                parsedCode = Integer.parseInt(errCode);
            } catch (NumberFormatException ignore) {
                // non-numeric code; keep parsedCode=-1, details flow via errorMessage
            }
        }
        event.state = parsedCode;
        // The device type comes from the connect result when present, otherwise from the
        // discovery, otherwise 0.
        event.matterDeviceType = connectResult != null && connectResult.typeEnum != null
                ? connectResult.typeEnum.getType()
                : (discovery != null && discovery.getDeviceType() != null
                        ? discovery.getDeviceType().getType() : 0);
        event.success = false;
        // errorCode mirrors state. With -1 for a non-numeric code, canRetry stays true because -1
        // is not in NON_RETRYABLE_CODES.
        event.errorCode = parsedCode;
        // Preserve the original code string when it isn't numeric.
        if (parsedCode == -1 && !TextUtils.isEmpty(errCode)) {
            // The code text is placed between the bracket strings ahead of the message. A code
            // such as "E12" still reaches the receiver even though errorCode is -1.
            event.errorMessage = BracketHelper.concat("[", errCode, "] ")
                    .append(errMsg != null ? errMsg : "").toString();
        } else {
            event.errorMessage = errMsg;
        }
        // Clamp retry eligibility against permanent failures.
        event.canRetry = !NON_RETRYABLE_CODES.contains(parsedCode);
        DebugLogger.log(errMsg, TAG,
                FormatHelper.format(configStage, "emitError stage=", " code=",
                        errCode, " msg="));
        // Dispatch runs last so the event is complete, including canRetry, before receivers see
        // it.
        EventDispatcher.dispatch(eventSink, EVENT_MATTER_CONNECTION_STATE_CHANGED, event);
    }

    /**
     * Looks up the plugin once and caches it, but fetches both activator instances on every call.
     * Returns true only when both are available; connect and commission dereference the
     * activators, so callers should stop on false.
     */
    public final boolean initPluginServices() {
        if (matterPlugin == null) {
            matterPlugin = PluginManager.service(IThingMatterDevicePlugin.class);
        }
        if (matterPlugin == null) {
            return false;
        }
        matterActivator = matterPlugin.getMatterDevActivatorInstance();
        discoveryActivator = matterPlugin.getDiscoveryActivatorInstance();
        return matterActivator != null && discoveryActivator != null;
    }

    /**
     * Fails a pending (connect-in-flight) Wi-Fi-list request, if any, and clears the
     * deferred request state.
     */
    public final void failPendingWifiList(@Nullable String code, @Nullable String msg) {
        // Reads the callback into a local variable before clearing, because clearDeferredWifiList
        // nulls the field.
        TUNIBLEPairingManager$WifiListResultCallback p = pendingWifiListCallback;
        if (p == null) {
            clearDeferredWifiList();
            return;
        }
        clearDeferredWifiList();      // before the callback
        // State is already cleared, so if this callback starts a new request, that request is not
        // wiped afterwards.
        p.onFailure(code, msg);
    }

    public final void clearDeferredWifiList() {
        // Removing the task before dropping the reference stops the timeout from firing for a
        // request that is already served or failed.
        if (deferredWifiListTimeoutTask != null) {
            mainHandler.removeCallbacks(deferredWifiListTimeoutTask);
            deferredWifiListTimeoutTask = null;
        }
        pendingWifiListParam = null;
        pendingWifiListCallback = null;
    }

    /**
     * Returns {@code true} when {@code param} is the current uuid and a connect context
     * (setup payload and connect result) exists. Gate for {@link #requestWifiList}.
     */
    public final boolean matchesConnectContext(@Nullable String param) {
        // A null or empty param fails even when uuid is also null.
        return !TextUtils.isEmpty(param)
                && TextUtils.equals(param, uuid)
                && setupPayload != null
                && connectResult != null;
    }

    // ---------- discovery ----------

    /**
     * Stops the Matter discovery activity (no-op if there is no discovery activator).
     */
    public final void stopDiscovery() {
        // The null check lets cancel run before initPluginServices. Exceptions are logged, not
        // rethrown.
        if (discoveryActivator != null) {
            try {
                discoveryActivator.stopDiscovery();
            } catch (Throwable t) {
                ErrorLogger.log(TAG, new StringBuilder("stop Matter discovery: "), t);
            }
        }
    }

    public final void requestWifiList(@NonNull MatterWifiListParam param,
                                      @NonNull TUNIBLEPairingManager$WifiListResultCallback callback) {
        // No connect context: defer while connect for the same uuid is in flight, otherwise reject.
        if (!matchesConnectContext(param.uuid)) {
            // Deferral needs the same non-empty uuid, no connect result yet, no terminal outcome
            // and no reported connect error. Any other miss is rejected at once.
            String pUuid = param.uuid;
            if (!TextUtils.isEmpty(pUuid)
                    && TextUtils.equals(pUuid, uuid)
                    && connectResult == null
                    && !commissionFinished.get()
                    && !connectErrorReported.get()) {
                // Connect is in flight: hold the callback until onConnected serves it.
                // A second getWifiList call supersedes this one.
                StringBuilderAppender.appendAndLog(param.uuid, TAG,
                        new StringBuilder("getWifiList deferred: connect in flight, uuid="));
                // Fail the prior pending callback to prevent a dead request accumulating.
                failPendingWifiList("207221",
                    "Matter Wi-Fi list request superseded");
                // The new request replaces the one just failed, so at most one request stays
                // parked.
                pendingWifiListParam = param;
                pendingWifiListCallback = callback;
                // Connect-phase timeout fallback: use param.timeout (default 15s).
                long deferTimeoutMs = (param.timeout != null && param.timeout > 0)
                        ? param.timeout * 1000L
                        : PENDING_WIFI_LIST_TIMEOUT_MS;
                // Install the connect-phase timeout fallback.
                DeferredWifiListTask timeoutTask = new DeferredWifiListTask(this, 2);
                // Stored so clearDeferredWifiList can remove it. A timeout of 10 posts it 10000 ms
                // out; null or 0 uses 15000 ms.
                deferredWifiListTimeoutTask = timeoutTask;
                mainHandler.postDelayed(timeoutTask, deferTimeoutMs);
                return;
            }
            // Reached for an empty or different uuid, or when connect has already failed or the
            // flow has ended.
            callback.onFailure("207221",
                    "Matter connect context not found; call startMatterDeviceConnect first");
            return;
        }
        // Hit the cached scan list from connectResult if present.
        List<WiFiScanResult> cached = connectResult.wiFiScanResultList;
        // With a connect context present, the scan list from connect is tried first, cut to
        // param.size.
        ArrayList<WiFiInfo> cachedMapped = buildWifiInfoList(param.size, cached);
        if (!cachedMapped.isEmpty()) {
            callback.onSuccess(cachedMapped);
            return;
        }

        // Cached list empty: search the available Wi-Fi list, with a timeout fallback task.
        long effectiveTimeoutMs = (param.timeout != null && param.timeout > 0)
                ? param.timeout * 1000L
                : MATTER_WIFI_LIST_DEFAULT_TIMEOUT_MS;

        // Shared between the search callback and the fallback task.
        AtomicBoolean wifiListServed = new AtomicBoolean(false);
        // The fallback is given the same served flag and caller callback that the search callback
        // receives.
        WifiListTimeoutTask fallback = new WifiListTimeoutTask(0,
                wifiListServed, callback);

        // The search starts before the fallback is posted. The fallback delay is param.timeout in
        // seconds, or 15000 ms.
        matterActivator.searchMatterDeviceAvailableWiFiList(connectResult,
                new WifiListSearchCallback(this, wifiListServed, fallback, param, callback));

        // Arm the fallback.
        mainHandler.postDelayed(fallback, effectiveTimeoutMs);
    }

    /**
     * Skips null entries and blank SSIDs, maps missing rssi or security to 0, and stops once max
     * entries are kept. For example, size 2 over [null, A, empty, B, C] gives A and B. A size of
     * null or 0 keeps every usable entry, and a null or empty list gives a new empty list.
     */
    public static ArrayList<WiFiInfo> buildWifiInfoList(@Nullable Integer size,
                                                        @Nullable List<WiFiScanResult> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        int max = list.size();
        if (size != null && size > 0) {
            max = Math.min(size, list.size());
        }
        ArrayList<WiFiInfo> out = new ArrayList<>(max);
        for (WiFiScanResult r : list) {
            if (r == null || TextUtils.isEmpty(r.ssid)) continue;
            WiFiInfo info = new WiFiInfo();
            info.ssid = r.ssid;
            info.rssi = r.rssi != null ? r.rssi : 0;
            info.sec = r.security != null ? r.security : 0;
            out.add(info);
            // The check runs after each add, so max counts kept entries, not scanned ones.
            if (out.size() >= max) break;
        }
        return out;
    }

    /**
     * Emits a stage-progress event.
     */
    public final void emitStage(int configStage, int state,
                                @Nullable MatterDeviceTypeEnum deviceType,
                                @Nullable ArrayList<WiFiInfo> wifiList) {
        // Progress events always carry success false and no device id. Within this class, only the
        // connect-success event passes a Wi-Fi list.
        MatterConnectionStateEvent event = new MatterConnectionStateEvent();
        event.uuid = uuid != null ? uuid : "";
        event.configStage = configStage;
        event.state = state;
        event.matterDeviceType = deviceType != null ? deviceType.getType() : 0;
        event.wifiList = wifiList;
        event.success = false;
        event.deviceId = null;
        event.canRetry = true;   // stage-progress events are always retryable

        EventDispatcher.dispatch(eventSink, EVENT_MATTER_CONNECTION_STATE_CHANGED, event);
    }

    /**
     * The discovery must be non-null, matterActivator must be set, and connectStartTime should be
     * set beforehand. If connectStartTime is left at 0, the whole uptime counts as elapsed and the
     * budget drops to the 15000 ms floor. A missing payload emits a stage-0 error and returns with
     * stage unchanged.
     */
    public final void startConnect(MatterConnectParam param, ThingMatterDiscovery discovery, long connectTimeoutMs) {
        this.discovery = discovery;
        setupPayload = discovery.getPayload();
        if (setupPayload == null) {
            emitError(0, "60041", "Matter setup payload is null");
            return;
        }

        stage = STAGE_CONNECT_IN_FLIGHT;
        emitStage(STAGE_CONNECT_IN_FLIGHT, 0, discovery.getDeviceType(), null);

        long elapsedMs = SystemClock.elapsedRealtime() - connectStartTime;
        // A 60000 ms budget with 20000 ms already spent leaves 40000 ms. With 50000 ms spent, the
        // remaining 10000 ms is raised to the 15000 ms floor.
        long effectiveConnectTimeout = Math.max(connectTimeoutMs - elapsedMs, CONNECT_TIMEOUT_FALLBACK_MS);
        L.i(TAG, ElapsedFormatter.format(effectiveConnectTimeout, "connectDevice budgetMs=", " elapsedMs=")
                .append(elapsedMs)
                .toString());

        ConnectDeviceBuilder builder = new ConnectDeviceBuilder()
                .setSpaceId(param.homeId)
                .setSetupPayload(setupPayload)
                .setTimeout(effectiveConnectTimeout)
                .setGwId(param.gwId)
                .setConnectCallback(new IThingConnectDeviceCallback() {
                    @Override
                    public void onFound(boolean isThingDevice, MatterDeviceTypeEnum matterDeviceType) {
                        // An isThingDevice result only advances progress with state 1. A
                        // third-party device ends the flow once: it marks commissionFinished so
                        // later callbacks are ignored, then cancels the activator.
                        if (isThingDevice) {
                            emitStage(STAGE_CONNECT_IN_FLIGHT, 1, matterDeviceType, null);
                            return;
                        }
                        if (commissionFinished.compareAndSet(false, true)) {
                            emitError(STAGE_CONNECT_IN_FLIGHT, "60042", "third-party Matter device is not supported in this context");
                            matterActivator.cancelActivator();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // A stage below STAGE_COMMISSION_IN_FLIGHT means connect is still the
                        // active phase. The error is emitted with the current stage, either in
                        // flight or connect success.
                        if (!(stage < STAGE_COMMISSION_IN_FLIGHT)
                                || commissionFinished.get()) {
                            // 已进入 commission 阶段或流程已结束：丢弃过期的 connect 错误
                            LogHelper.log("stale connect error ignored: ", code, " ", message, TAG);
                            return;
                        }
                        if (connectErrorReported.compareAndSet(false, true)) {
                            emitError(stage, code, message);
                        }
                    }

                    @Override
                    public void onConnected(ConnectResult result) {
                        // After a terminal outcome, such as a third-party device reported by
                        // onFound, the result is dropped without an event.
                        boolean connectFailed = commissionFinished.get();
                        if (connectFailed) {
                            return;
                        }
                        // A missing discoveryType makes the result invalid, even when its other
                        // fields are set.
                        if (result == null || result.discoveryType == null) {
                            // 连接结果无效时上报错误
                            if (connectErrorReported.compareAndSet(false, true)) {
                                emitError(STAGE_CONNECT_SUCCESS, "60043", "Matter connect result is invalid");
                            }
                            return;
                        }
                        // Stored before serving the deferred request, because requestWifiList
                        // needs connectResult to pass matchesConnectContext.
                        connectResult = result;
                        stage = STAGE_CONNECT_SUCCESS;

                        // Expose the scan list from the connect result as the wifiList field.
                        ArrayList<WiFiInfo> wifiList = buildWifiInfoList(null, result.wiFiScanResultList);
                        L.i(TAG, "connected uuid=" + uuid
                                + " deviceType=" + result.typeEnum
                                + " wifiCount=" + wifiList.size());
                        // The full scan list, with no size cap, goes into the connect-success
                        // event.
                        emitStage(STAGE_CONNECT_SUCCESS, 0, result.typeEnum, wifiList);

                        // Serve a getWifiList request that was deferred while connect was in flight.
                        TUNIBLEPairingManager$WifiListResultCallback deferredCb = pendingWifiListCallback;
                        // The parked param and callback are read and cleared first, so the timeout
                        // task cannot fire afterwards and the replay does not fail itself as a
                        // superseded request.
                        if (deferredCb != null) {
                            MatterWifiListParam p = pendingWifiListParam;
                            clearDeferredWifiList();
                            StringBuilderAppender.appendAndLog(p != null ? p.uuid : "", TAG,
                                    new StringBuilder("serve deferred getWifiList, uuid="));
                            requestWifiList(p, deferredCb);
                        }
                    }
                });

        // Outcomes arrive only through the callback set on the builder above.
        matterActivator.connectDevice(builder);
    }
}
