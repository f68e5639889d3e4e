/*
 * Event listener that receives a light scene edit preview bean.
 */
package com.calverex.smart.light.scene.plug.event;

import unnamed.LightSceneEditPreviewBean;

public interface LightingPreviewEvent {
    /**
     * 场景预览事件
     */
    void onEvent(LightSceneEditPreviewBean lightSceneEditPreviewBean);
}
