/*
 * Stand-in for the light scene module's adaptive-scene service (the scene module and its cloud are
 * not in this version): it answers through LightAutoAdaptSceneApi's own bodies, which end each
 * query with no scenes.
 */
package com.calverex.smart.light.scene.autoadapt;

import com.calverex.smart.light.scene.api.autoadapt.AbsLightAutoAdaptSceneService;

public class LightAutoAdaptSceneService extends AbsLightAutoAdaptSceneService {
}
