/*
 * Standard scene info of a device.
 */
package com.calverex.smart.scene.model.device

class StandardSceneInfo
