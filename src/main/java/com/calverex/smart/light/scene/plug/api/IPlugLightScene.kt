/*
 * Contract of the light scene plug service.
 */
package com.calverex.smart.light.scene.plug.api

interface IPlugLightScene
