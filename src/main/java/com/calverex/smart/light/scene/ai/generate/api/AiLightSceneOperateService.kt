/*
 * Abstract contract, built on MicroService, for preparing with an Android Context and generating
 * light scene details for a room.
 */
package com.calverex.smart.light.scene.ai.generate.api

import android.content.Context
import com.calverex.light.android.callback.IThingLightResultCallback
import com.calverex.smart.api.service.MicroService
import com.calverex.smart.light.scene.ai.generate.api.bean.SceneLibBean
import com.calverex.smart.light.scene.ai.generate.api.bean.SceneStyleBean
import com.calverex.smart.light.scene.api.bean.LightSceneDetailBean

abstract class AiLightSceneOperateService : MicroService() {
    abstract fun prepare(context: Context)

    /**
     * It returns nothing, so results arrive only through the callback, which may be null; both
     * input maps may also be null.
     */
    abstract fun generateScenes(
        roomId: String,
        sceneType: Int,
        generateSceneStyles: Map<String, SceneStyleBean>?,
        generateSceneLibs: Map<String, Map<String, SceneLibBean>>?,
        callback: IThingLightResultCallback<List<LightSceneDetailBean>>?
    )
}
