/*
 * The display style of a scene.
 */
package com.calverex.smart.scene.model.edit

class SceneStyle
