package com.calverex.smart.light.scene.core.event;

import unnamed.LightSceneTabSwitchBean;

/**
 * Tab 切换E事件通知
 */
public interface LightingSceneTabSwitchEvent {
    /**
     * 场景tab选中
     */
    void onEvent(LightSceneTabSwitchBean lightSceneTabSwitchBean);
}
