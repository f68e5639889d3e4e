/*
 * Base type that joins BaseService with LightSceneDataApi for light scene data services.
 */
package com.calverex.smart.light.scene.api;

import unnamed.BaseService;

public abstract class AbsLightSceneDataService extends BaseService implements LightSceneDataApi {
}
