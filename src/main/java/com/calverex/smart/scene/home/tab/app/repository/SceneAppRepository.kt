/*
 * Declares the suspending operations for scene apps: listing apps, listing templates, deleting an
 * app and updating a vibe app's stage, each taking its own request bean and returning an untyped
 * result.
 */
package com.calverex.smart.scene.home.tab.app.repository

import com.calverex.smart.scene.home.tab.app.bean.SceneAppDeleteReq
import com.calverex.smart.scene.home.tab.app.bean.SceneAppListReq
import com.calverex.smart.scene.home.tab.app.bean.SceneAppTemplateListReq
import com.calverex.smart.scene.home.tab.app.bean.VibeAppStageReq

interface SceneAppRepository {

    suspend fun getSceneAppList(req: SceneAppListReq): Any?
    suspend fun getSceneAppTemplateList(req: SceneAppTemplateListReq): Any?
    suspend fun deleteSceneApp(req: SceneAppDeleteReq): Any?
    suspend fun updateVibeAppStage(req: VibeAppStageReq): Any?
}
