/*
 * Base type that joins BaseService with LightSceneExecuteApi for scene execution services.
 */
package com.calverex.smart.light.scene.api;

import unnamed.BaseService;

public abstract class AbsLightSceneExecuteService extends BaseService implements LightSceneExecuteApi {
}
