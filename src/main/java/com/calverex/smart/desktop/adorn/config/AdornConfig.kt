/*
 * The desktop adorn's config: the notification it shows.
 */
package com.calverex.smart.desktop.adorn.config

data class AdornConfig(val notification: AdornNotification)

data class AdornNotification(val icon: Int, val title: String, val content: String)
