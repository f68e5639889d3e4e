/*
 * Contract of the light scene data service.
 */
package com.calverex.smart.light.scene.api

interface LightSceneDataApi
