/*
 * Declares queries for adaptive light scenes, either by owner or by a time window, over a list of
 * light ids. Both default bodies call onFinished at once and deliver no scenes. This means an
 * implementation that does not override them still ends the caller's wait instead of leaving it
 * hanging.
 */
package com.calverex.smart.light.scene.api.autoadapt;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.SceneQueryCallback;
import unnamed.TimedSceneQueryCallback;

public interface LightAutoAdaptSceneApi {
    /**
     * 查询智能场景
     * @param ownerId 所属者id
     * @param deviceList 灯ids列表
     * @param requestId 请求Id
     * @param resultCallback 场景列表返回
     */
    default void queryAdaptScenes(@NonNull String ownerId, @NonNull List<String> deviceList, long requestId, @NonNull SceneQueryCallback resultCallback) {
        resultCallback.onFinished();
    }

    /**
     * 查询定时场景
     * @param preTimeStamp 前的时间
     * @param afterTimeStamp 后的时间
     * @param deviceList 灯ids列表
     * @param resultCallback 场景列表返回
     */
    default void queryAdaptScenesByTime(long preTimeStamp, long afterTimeStamp, @NonNull ArrayList<String> deviceList, @NonNull TimedSceneQueryCallback resultCallback) {
        resultCallback.onFinished();
    }

    public interface ResultCallback {
    }

    public interface FinishCallback {
        void onFinished();
    }
}
