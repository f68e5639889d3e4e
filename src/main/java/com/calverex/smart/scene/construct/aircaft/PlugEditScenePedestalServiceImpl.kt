/*
 * Concrete pedestal service, registered with @ThingService, that fixes the generic edit base to
 * SceneCondition, SceneAction and NormalScene. At construction it resolves two Hilt entry points
 * against the application and takes an edit repository and a scene repository from them. It
 * exposes all four as public properties.
 */
package com.calverex.smart.scene.construct.aircaft

import com.calverex.smart.scene.business.aircraft.service.PlugEditScenePedestalService
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.condition.SceneCondition
import com.calverex.smart.scene.pedestal.repo.api.EditScenePedestalRepository
import com.calverex.smart.scene.pedestal.repo.api.ScenePedestalRepository
import com.calverex.smart.thingmodule_annotation.ThingService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.AppContextHolder
import unnamed.EntryPointLocator

@ThingService
class PlugEditScenePedestalServiceImpl :
    PlugEditScenePedestalService<SceneCondition, SceneAction, NormalScene>() {

    /**
     * Both entry points are resolved eagerly at construction. The repository properties below read
     * them, so these declarations must stay above those.
     */
    val editScenePedestal =
        EntryPointLocator.get(AppContextHolder.getApplication(), EditScenePedestal::class.java)
    val scenePedestal =
        EntryPointLocator.get(AppContextHolder.getApplication(), ScenePedestal::class.java)

    val editScenePedestalRepository: EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene> =
        editScenePedestal.editScenePedestalRepository()

    val scenePedestalRepository: ScenePedestalRepository<NormalScene> =
        scenePedestal.scenePedestalRepository()

    /**
     * Hilt entry point installed in the singleton component, so the repository it returns comes
     * from application-wide bindings.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EditScenePedestal {
        fun editScenePedestalRepository(): EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene>
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ScenePedestal {
        fun scenePedestalRepository(): ScenePedestalRepository<NormalScene>
    }
}
