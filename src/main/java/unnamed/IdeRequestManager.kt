/*
 * Sends requests to the IDE debugger over the shared WsClient, stamped with the session token.
 * The callback is kept under the request's method until the IDE answers it.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback2
import com.zenlanex.smart.gzlminiapp.core.api.ide.SocketRequest

class IdeRequestManager {
    val pending = HashMap<String, IGZLResultCallback2<String>>()

    @Synchronized
    fun sendRequest(request: SocketRequest, callback: IGZLResultCallback2<String>?) {
        request.token = WsClient.wsToken
        if (callback != null) pending[request.method] = callback
        val client = synchronized(WsClient::class.java) { WsClient.instance ?: WsClient().also { WsClient.instance = it } }
        client.send(JSON.toJSONString(request))
    }

    companion object {
        private val INSTANCE = IdeRequestManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
