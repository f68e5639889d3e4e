/*
 * Listens on the MQTT retain channel: each message is parsed as an AdornMessage and handed on.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener
import com.calverex.smart.desktop.adorn.mqtt.AdornMessage

class AdornRetainListener(private val onMessage: (AdornMessage) -> Unit) : IThingMqttRetainChannelListener {
    override fun onMessageReceived(message: String) {
        JSON.parseObject(message, AdornMessage::class.java)?.let(onMessage)
    }
}
