/*
 * Callback of an adaptive scene query: the api's FinishCallback under the name its defaults take.
 */
package unnamed;

import com.calverex.smart.light.scene.api.autoadapt.LightAutoAdaptSceneApi;

public interface SceneQueryCallback extends LightAutoAdaptSceneApi.FinishCallback {
}
