/*
 * A library scene that AI scene generation may use.
 */
package com.calverex.smart.light.scene.ai.generate.api.bean

class SceneLibBean
