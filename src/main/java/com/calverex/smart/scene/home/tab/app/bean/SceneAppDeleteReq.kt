/*
 * Request to delete a scene app.
 */
package com.calverex.smart.scene.home.tab.app.bean

class SceneAppDeleteReq
