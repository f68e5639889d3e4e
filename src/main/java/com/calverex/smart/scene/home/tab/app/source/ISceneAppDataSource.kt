/*
 * Matches SceneAppRepository one-to-one at the data-source layer, with the same four suspending
 * calls and request beans; results are typed only as Any?, so callers must cast them.
 */
package com.calverex.smart.scene.home.tab.app.source

import com.calverex.smart.scene.home.tab.app.bean.SceneAppDeleteReq
import com.calverex.smart.scene.home.tab.app.bean.SceneAppListReq
import com.calverex.smart.scene.home.tab.app.bean.SceneAppTemplateListReq
import com.calverex.smart.scene.home.tab.app.bean.VibeAppStageReq

interface ISceneAppDataSource {
    
    suspend fun getSceneAppList(req: SceneAppListReq): Any?
    
    suspend fun getSceneAppTemplateList(req: SceneAppTemplateListReq): Any?
    
    suspend fun deleteSceneApp(req: SceneAppDeleteReq): Any?
    
    suspend fun updateVibeAppStage(req: VibeAppStageReq): Any?
}
