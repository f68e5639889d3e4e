/*
 * Gate of the camera storage tab switch; its handler receives the entrance status request's result.
 */
package com.calverex.smart.camera.panelimpl.storage;

import com.alibaba.fastjson.JSONObject;

public class CameraStorageTabSwitchGate {
    public interface EntranceStatusHandler {
        void onFailure();

        void onSuccess(JSONObject result);
    }
}
