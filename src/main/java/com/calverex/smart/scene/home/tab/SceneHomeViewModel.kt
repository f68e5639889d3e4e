/*
 * View model of the scene home tab: refreshes its scene data when the current relation (home)
 * changes.
 */
package com.calverex.smart.scene.home.tab

import androidx.lifecycle.ViewModel
import com.calverex.smart.android.common.utils.L

open class SceneHomeViewModel : ViewModel() {
    open suspend fun refreshScenes() = L.i(TAG, "refreshScenes")

    open suspend fun refreshSceneGroups() = L.i(TAG, "refreshSceneGroups")

    open suspend fun refreshSceneTasks() = L.i(TAG, "refreshSceneTasks")

    open suspend fun refreshSceneExtras() = L.i(TAG, "refreshSceneExtras")

    private companion object {
        const val TAG = "SceneHomeViewModel"
    }
}
