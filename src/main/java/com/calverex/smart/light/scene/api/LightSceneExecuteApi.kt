/*
 * Contract of the light scene execute service.
 */
package com.calverex.smart.light.scene.api

interface LightSceneExecuteApi
