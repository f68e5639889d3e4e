/*
 * An action of a scene.
 */
package com.calverex.smart.scene.model.action

import com.calverex.scene.core.model.IAction

class SceneAction : IAction
