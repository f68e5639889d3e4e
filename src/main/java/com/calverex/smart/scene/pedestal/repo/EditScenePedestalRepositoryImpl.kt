/*
 * Holds the scene being edited in memory: the scene, its conditions, actions, timer rules and
 * preconditions (the draft). While not editable, the item mutators change nothing.
 */
package com.calverex.smart.scene.pedestal.repo

import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.condition.SceneCondition
import com.calverex.smart.scene.model.edit.PreCondition
import com.calverex.smart.scene.pedestal.repo.api.EditScenePedestalRepository
import unnamed.FlowHolder
import unnamed.StateHolder

/**
 * Every list change goes through edit, while setScene, setPreConditions, reset and clearEditing
 * write their state directly and ignore the editable flag.
 */
class EditScenePedestalRepositoryImpl : EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene> {
    private val linkage = FlowHolder()
    private val conditions = StateHolder()
    private val actions = StateHolder()
    private val rules = StateHolder()
    private val draft = StateHolder()
    /**
     * Starts true; once false, edit skips every list change, but the direct setters still apply.
     */
    private var editable = true

    override fun getLinkageState() = linkage
    override fun getConditionState() = conditions
    override fun getActionState() = actions
    override fun getRuleState() = rules
    override fun getDraftState() = draft

    /** A scene is valid once it is set and has at least one action. */
    override fun isValid() = linkage.flow.value != null && actions.state.value.isNotEmpty()

    override fun setEditable(flag: Boolean) {
        editable = flag
    }

    override fun setScene(scene: NormalScene?) {
        linkage.flow.value = scene
    }

    override fun setPreConditions(preConditions: List<PreCondition>?) {
        // A null list is stored as empty, so the draft state never holds null.
        draft.state.value = preConditions.orEmpty()
    }

    override fun addCondition(condition: SceneCondition) = edit(conditions) { add(condition) }

    /** Replaces the item at index; a null or unknown index appends it. */
    override fun updateCondition(condition: SceneCondition, index: Int?) = edit(conditions) {
        // For a list of 3 items, index 5 or -1 appends and gives 4 items, while index 1 replaces
        // the second item.
        if (index != null && index in indices) set(index, condition) else add(condition)
    }

    override fun replaceCondition(condition: SceneCondition, index: Int?) = updateCondition(condition, index)

    /**
     * remove drops only the first equal element, and SceneCondition is a plain class that compares
     * by identity, so only that same object is removed.
     */
    override fun removeCondition(condition: SceneCondition) = edit(conditions) { remove(condition) }

    override fun addAction(action: SceneAction) = edit(actions) { add(action) }

    override fun setActions(actions: List<SceneAction>) = edit(this.actions) { clear(); addAll(actions) }

    /**
     * Clears and refills, so list becomes the entire condition list.
     */
    override fun setConditionList(index: Int?, list: List<SceneCondition>) = edit(conditions) { clear(); addAll(list) }

    override fun setActionList(index: Int?, list: List<SceneAction>) = setActions(list)

    override fun setTaskActions(list: List<SceneAction>) = setActions(list)

    /**
     * The given scenes replace whatever the rules state held.
     */
    override fun setTimerActions(conditionIndex: Int?, actions: List<NormalScene>) = edit(rules) { clear(); addAll(actions) }

    override fun reset() {
        // Empties the four list states but leaves the scene and the editable flag as they are.
        listOf(conditions, actions, rules, draft).forEach { it.state.value = emptyList() }
    }

    override fun clearEditing() {
        // Also drops the scene, so isValid returns false afterwards.
        reset()
        linkage.flow.value = null
    }

    private fun edit(holder: StateHolder, change: MutableList<Any>.() -> Unit) {
        if (editable) {
            // toMutableList copies the list, so the held list is never changed in place, and a
            // reader holding the old value keeps it unchanged.
            holder.state.value = holder.state.value.toMutableList().apply(change)
        }
    }
}
