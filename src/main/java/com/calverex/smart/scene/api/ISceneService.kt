/*
 * Declares a scene service contract whose methods take no arguments: opening list, editor and
 * detail views, starting and stopping execution, enabling and disabling, clearing the cache,
 * teardown, and four getters that each return a SceneModel.
 */
package com.calverex.smart.scene.api

import unnamed.SceneModel

interface ISceneService {
    fun openSceneList()
    fun openSceneEditor()
    fun refreshScenes()
    fun getSceneListModel(): SceneModel
    fun showSceneDetail()
    fun getSceneEditModel(): SceneModel
    fun getSceneHomeModel(): SceneModel
    fun getSceneDashboardModel(): SceneModel
    fun startSceneExecution()
    fun stopSceneExecution()
    fun enableScene()
    fun disableScene()
    fun clearSceneCache()
    fun onDestroy()
}
