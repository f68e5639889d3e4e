/*
 * A scene: its id, name, whether it is enabled, and its type.
 */
package com.calverex.smart.scene.model

import com.calverex.scene.core.model.ILinkageRule

data class NormalScene(var id: String = "", var name: String = "", var enabled: Boolean = true, var type: Int = 0) : ILinkageRule
