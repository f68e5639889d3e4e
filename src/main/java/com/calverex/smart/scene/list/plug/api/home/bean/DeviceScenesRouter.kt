/*
 * Opens the scenes of one device.
 */
package com.calverex.smart.scene.list.plug.api.home.bean

class DeviceScenesRouter(val devId: String)
