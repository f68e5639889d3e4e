/*
 * Declares condition state, exposed through four StateHolder getters including a draft one, and
 * suspending calls to load (with a force flag), refresh, delete and retitle conditions and to
 * toggle their switch and visibility.
 */
package com.calverex.smart.scene.repository.api

import unnamed.StateHolder

interface ConditionRepository {
    fun getConditionState(): StateHolder

    fun getConditionFlow(): StateHolder

    fun getConditionStateFlow(): StateHolder

    fun getConditionDraftFlow(): StateHolder

    suspend fun loadConditions(force: Boolean): Any?

    suspend fun refreshConditions(): Any?

    suspend fun updateConditionSwitch(noDisturbing: Boolean): Any?

    suspend fun deleteCondition(id: Long): Any?

    suspend fun saveConditionTitle(id: String, title: String): Any?

    suspend fun updateConditionVisible(visable: Boolean): Any?

    suspend fun removeConditionById(uid: String): Any?
}
