/*
 * A scene app (AI chat app) shown on the scene home tab.
 */
package com.calverex.smart.scene.home.tab.app.bean

data class AppChatItem(val id: String, val name: String)
