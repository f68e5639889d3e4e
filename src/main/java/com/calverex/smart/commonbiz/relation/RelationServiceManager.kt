/*
 * The current relation (home) name, as a flow.
 */
package com.calverex.smart.commonbiz.relation

import kotlinx.coroutines.flow.MutableStateFlow

class RelationServiceManager {
    val relationName = MutableStateFlow<String?>(null)

    val currentRelationName: String? get() = relationName.value

    companion object {
        @JvmStatic
        val instance = RelationServiceManager()
    }
}
