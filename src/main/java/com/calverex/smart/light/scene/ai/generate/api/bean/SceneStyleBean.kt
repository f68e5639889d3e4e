/*
 * A style that AI scene generation may use.
 */
package com.calverex.smart.light.scene.ai.generate.api.bean

class SceneStyleBean
