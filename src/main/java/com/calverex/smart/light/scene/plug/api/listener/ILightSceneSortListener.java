/*
 * Callback that tells a listener a scene sort has finished for the given request id.
 */
package com.calverex.smart.light.scene.plug.api.listener;

public interface ILightSceneSortListener {
    /**
     * 场景排序结果通知
     */
    void onSortChanged(long requestId);
}
