/*
 * Contract of the scene RN plug service.
 */
package com.calverex.smart.scene.edit.plug.api.rn

interface IPlugSceneRNApi
