/*
 * Opens the scene log of a home.
 */
package com.calverex.smart.scene.list.plug.api.log.bean

class SceneLogRouter(val homeId: Long)
