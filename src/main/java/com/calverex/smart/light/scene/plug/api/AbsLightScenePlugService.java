/*
 * Base type that joins BaseService with IPlugLightScene for scene plug services.
 */
package com.calverex.smart.light.scene.plug.api;

import unnamed.BaseService;

public abstract class AbsLightScenePlugService extends BaseService implements IPlugLightScene {
}
