/*
 * The kinds of scenes.
 */
package com.calverex.smart.scene.model.constant

enum class SceneType { MANUAL, AUTOMATION }
