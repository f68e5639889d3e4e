/*
 * Base type that joins BaseService with LightAutoAdaptSceneApi for adaptive scene services.
 */
package com.calverex.smart.light.scene.api.autoadapt;

import unnamed.BaseService;

public abstract class AbsLightAutoAdaptSceneService extends BaseService implements LightAutoAdaptSceneApi {
}
