/*
 * Toolbar head change: the current home id and relation name.
 */
package com.calverex.smart.scene.business.eventbus

data class ToolBarHeadModel(val relationPair: Pair<Long, String?>)
