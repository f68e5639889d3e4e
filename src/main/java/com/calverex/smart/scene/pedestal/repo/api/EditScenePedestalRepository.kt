/*
 * Holds a scene being edited. The scene, its conditions, actions, rules and a draft are each
 * exposed through a state holder, and mutators change them either one item or one whole list at a
 * time. The interface is generic over condition, action and rule model types, while the
 * single-item methods take the concrete SceneCondition and SceneAction.
 */
package com.calverex.smart.scene.pedestal.repo.api

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.model.ILinkageRule
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.condition.SceneCondition
import com.calverex.smart.scene.model.edit.PreCondition
import unnamed.FlowHolder
import unnamed.StateHolder

interface EditScenePedestalRepository<P : ICondition, T : IAction, E : ILinkageRule> {

    fun getLinkageState(): FlowHolder

    fun getConditionState(): StateHolder

    fun getActionState(): StateHolder

    fun getRuleState(): StateHolder

    fun getDraftState(): StateHolder

    fun isValid(): Boolean

    fun setEditable(flag: Boolean)

    fun setScene(scene: NormalScene?)

    fun setPreConditions(preConditions: List<PreCondition>?)

    fun addCondition(condition: SceneCondition)

    /**
     * updateCondition and replaceCondition both take a nullable index; how a null index is handled
     * is left to the implementation.
     */
    fun updateCondition(condition: SceneCondition, index: Int?)

    fun replaceCondition(condition: SceneCondition, index: Int?)

    fun removeCondition(condition: SceneCondition)

    fun addAction(action: SceneAction)

    fun setActions(actions: List<T>)

    fun setConditionList(index: Int?, list: List<P>)

    fun setActionList(index: Int?, list: List<T>)

    fun setTaskActions(list: List<T>)

    /**
     * Timer actions are grouped under a condition index and typed as rules E, not as actions T.
     */
    fun setTimerActions(conditionIndex: Int?, actions: List<E>)

    fun reset()

    fun clearEditing()
}
