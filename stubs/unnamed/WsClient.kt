/*
 * Stand-in for the IDE debugger's websocket client (the IDE host is not here): holds the session
 * token and keeps each message it is asked to send, in order, in its outbox.
 */
package unnamed

class WsClient {
    val outbox = ArrayList<String>()

    fun send(payload: String) {
        outbox.add(payload)
    }

    companion object {
        @JvmField
        var wsToken: String? = null

        @JvmField
        @Volatile
        var instance: WsClient? = null
    }
}
