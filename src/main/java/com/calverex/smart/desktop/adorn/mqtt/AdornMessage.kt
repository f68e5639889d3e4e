/*
 * An adorn state, as the server's query and the MQTT retain channel send it.
 */
package com.calverex.smart.desktop.adorn.mqtt

data class AdornMessage(var adornId: String? = null)
