/*
 * Stand-in for the light scene module's adaptive-scene service (the scene module is not in this
 * version): asks the scene server which of the owner's scenes adapt to the lights, and ends the
 * query when the server has answered or failed.
 */
package com.calverex.smart.light.scene.autoadapt;

import androidx.annotation.NonNull;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.light.scene.api.autoadapt.AbsLightAutoAdaptSceneService;

import java.util.List;

import unnamed.SceneQueryCallback;

public class LightAutoAdaptSceneService extends AbsLightAutoAdaptSceneService {
    @Override
    public void queryAdaptScenes(@NonNull String ownerId, @NonNull List<String> deviceList, long requestId, @NonNull SceneQueryCallback resultCallback) {
        ApiParams params = new ApiParams("m.light.scene.adapt.query", "1.0");
        params.putPostData("ownerId", ownerId);
        params.putPostData("devIds", String.join(",", deviceList));
        params.putPostData("requestId", requestId);
        new Business().asyncRequest(params, Object.class, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String apiName) {
                resultCallback.onFinished();
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                resultCallback.onFinished();
            }
        });
    }
}
