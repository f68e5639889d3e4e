/*
 * Callback of a timed adaptive scene query: the api's ResultCallback, finished like the untimed one.
 */
package unnamed;

import com.calverex.smart.light.scene.api.autoadapt.LightAutoAdaptSceneApi;

public interface TimedSceneQueryCallback extends LightAutoAdaptSceneApi.ResultCallback, LightAutoAdaptSceneApi.FinishCallback {
}
