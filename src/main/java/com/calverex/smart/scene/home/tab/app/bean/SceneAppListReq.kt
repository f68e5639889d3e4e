/*
 * Request for the scene apps of a home.
 */
package com.calverex.smart.scene.home.tab.app.bean

class SceneAppListReq
