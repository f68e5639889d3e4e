/*
 * A generated light scene.
 */
package com.calverex.smart.light.scene.api.bean

class LightSceneDetailBean
