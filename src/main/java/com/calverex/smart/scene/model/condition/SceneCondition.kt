/*
 * A condition of a scene.
 */
package com.calverex.smart.scene.model.condition

import com.calverex.scene.core.model.ICondition

class SceneCondition : ICondition
