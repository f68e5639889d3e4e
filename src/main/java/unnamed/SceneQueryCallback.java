/*
 * Answer of an adaptive scene query: told when the query has finished.
 */
package unnamed;

import com.calverex.smart.light.scene.api.autoadapt.LightAutoAdaptSceneApi;

public interface SceneQueryCallback extends LightAutoAdaptSceneApi.FinishCallback, LightAutoAdaptSceneApi.ResultCallback {
}
