/*
 * Single-method listener that is handed a SceneUpdateData value.
 */
package com.calverex.smart.light.scene.tab.event;

import unnamed.SceneUpdateData;

public interface LightSceneUpdateEvent {

    void onEvent(SceneUpdateData sceneUpdateData);
}
