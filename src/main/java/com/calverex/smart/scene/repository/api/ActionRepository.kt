/*
 * Declares action state access through two StateHolder getters, and suspending load, refresh,
 * fetch, save, update, delete and clear operations that take no action model and return untyped
 * results.
 */
package com.calverex.smart.scene.repository.api

import unnamed.StateHolder

interface ActionRepository {
    fun getActionState(): StateHolder

    fun getActionFlow(): StateHolder

    suspend fun loadActions(): Any?

    suspend fun refreshActions(): Any?

    suspend fun fetchActions(): Any?

    suspend fun saveAction(): Any?

    suspend fun updateAction(id: String): Any?

    suspend fun updateActionParams(id: String): Any?

    suspend fun deleteAction(): Any?

    suspend fun clearActions(): Any?
}
