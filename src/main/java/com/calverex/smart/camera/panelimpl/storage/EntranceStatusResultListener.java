/*
 * Adapts a network Business result callback to a CameraStorageTabSwitchGate.EntranceStatusHandler
 * for one entrance type. Failures are logged with the type and the response's error code and
 * message, then reported to the handler without any details. Successes pass the raw JSON result
 * straight through to the handler.
 */
package com.calverex.smart.camera.panelimpl.storage;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

import unnamed.CameraLog;

public final class EntranceStatusResultListener implements Business.ResultListener<JSONObject> {

    /**
     * Entrance type; it appears only in the failure log line.
     */
    private final int type;
    private final CameraStorageTabSwitchGate.EntranceStatusHandler handler;

    public EntranceStatusResultListener(int type, CameraStorageTabSwitchGate.EntranceStatusHandler handler) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public void onFailure(
            BusinessResponse bizResponse,
            JSONObject bizResult,
            String api
    ) {
        CameraLog.error(
                "CameraStorageTabSwitchGate",
                "requestEntranceStatus onFailure, type=" + type
                        + ", errorCode=" + bizResponse.getErrorCode()
                        + ", errorMsg=" + bizResponse.getErrorMsg()
        );
        // The handler learns only that the request failed; the code and message go to the log
        // alone.
        handler.onFailure();
    }

    @Override
    public void onSuccess(
            BusinessResponse bizResponse,
            JSONObject bizResult,
            String api
    ) {
        // The API name and response envelope are not forwarded, only the JSON body.
        handler.onSuccess(bizResult);
    }
}
