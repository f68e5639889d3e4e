/*
 * Reacts to each relation id a flow emits by logging it and asking SceneHomeViewModel to reload
 * its scenes, scene groups, scene tasks and scene extras, in that fixed order, followed by Tz
 * calls.
 */
package com.calverex.smart.scene.home.tab

import com.ai.ct.Tz
import com.calverex.smart.android.common.utils.L
import kotlinx.coroutines.flow.FlowCollector

internal class SceneHomeViewModelSyncCollector(
    private val model: SceneHomeViewModel
) : FlowCollector<Long> {

    /**
     * Called once per emitted value; if a refresh throws, the trailing Tz.b(0) is skipped and the
     * exception ends the surrounding collect.
     */
    override suspend fun emit(value: Long) {
        onRelationIdSynced(value)
        Tz.b(0)
    }

    /**
     * The id appears only in the log line; the refresh calls take no argument, so every id
     * triggers the same full reload.
     */
    private suspend fun onRelationIdSynced(relationId: Long) {
        L.i("SceneHomeViewModel", "syncSceneData on relationId: $relationId")
        model.refreshScenes()
        model.refreshSceneGroups()
        model.refreshSceneTasks()
        model.refreshSceneExtras()
        // Calls into the com.ai.ct runtime, in this exact order
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.a()
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.a()
        Tz.a()
        Tz.b(0)
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.b(0)
        Tz.a()
        Tz.a()
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.b(0)
        Tz.a()
        Tz.a()
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.b(0)
        Tz.a()
    }
}
