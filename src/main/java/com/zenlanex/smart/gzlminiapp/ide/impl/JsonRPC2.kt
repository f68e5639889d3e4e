/*
 * Builds JSON-RPC style messages from the app to the IDE debugger and lists the method names both
 * sides use. Most senders wrap a JSON payload in a SocketRequest named by an IDEMethodType entry
 * and pass it to IdeRequestManager. The DOM, console and post-event senders work differently: they
 * stamp the request with WsClient.wsToken, serialize it themselves and write it straight to a
 * shared WsClient, creating that client on first use. ClientMethodType maps each incoming method
 * name to one IDeal handler instance. forwardRemote2Payload keeps only responses and notifications
 * and passes them on to sendPostEvent.
 */
package com.zenlanex.smart.gzlminiapp.ide.impl

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback2
import com.zenlanex.smart.gzlminiapp.core.api.ide.SocketRequest
import com.zenlanex.smart.gzlminiapp.ide.bean.GZLIDE2SocketRequest
import com.zenlanex.smart.gzlminiapp.ide.impl.deal.IDeal
import unnamed.Client2DomChangeDeal
import unnamed.Client2HotReloadDeal
import unnamed.Client2MainEventDeal
import unnamed.CallRNApiDeal
import unnamed.ClientCallDeal
import unnamed.ClientCloseConnectDeal
import unnamed.ClientDomChangeDeal
import unnamed.ClientGetDeviceInfoDeal
import unnamed.ClientHotReloadDeal
import unnamed.ClientInvokeDeal
import unnamed.ClientOnServiceJsLoadedDeal
import unnamed.ClientSubscribeRNEventDeal
import unnamed.ClientUnsubscribeRNEventDeal
import unnamed.IdeRequestManager
import unnamed.LogHelper
import unnamed.Logger
import unnamed.WsClient

@SuppressLint("all")
object JsonRPC2 {

    @JvmStatic
    fun sendGlobalEvent(eventName: String?, data: String?, taskId: String?) {
        val type = IDEMethodType.IDE_GlobalEvent
        val jsonObject = JSONObject()
        if (eventName != null) {
            jsonObject.put("eventName", eventName)
        }
        if (data != null) {
            jsonObject["data"] = data
        }
        if (taskId != null) {
            jsonObject["taskId"] = taskId
        }
        IdeRequestManager.getInstance().sendRequest(SocketRequest(type.method, jsonObject, type.desc),
                null)
    }

    @JvmStatic
    fun sendDomChange(message: String) {
        // The message must be JSON object text. JSON.parseObject throws on malformed input, and
        // nothing in this method catches it.
        val request = SocketRequest(IDEMethodType.IDE_DomChange.method, JSON.parseObject(message),
                "Send a dom message to the IDE")
        LogHelper.appendAndLog(WsClient.wsToken, "MqttClientService", StringBuilder("get wsToken="))
        request.token = WsClient.wsToken
        val payLoad = JSON.toJSONString(request)
        Logger.e("IDE DOM ", "----- $message")
        // Creates the shared client on first use; later calls reuse WsClient.instance.
        if (WsClient.instance == null) {
            synchronized(WsClient::class.java) { if (WsClient.instance == null) WsClient.instance = WsClient() }
        }
        WsClient.instance!!.send(payLoad)
    }

    @JvmStatic
    fun sendPostEvent(message: String) {
        // Unlike sendDomChange, the message is not parsed; the raw string goes into a
        // GZLIDE2SocketRequest, so any text is accepted here.
        val request = GZLIDE2SocketRequest(IDEMethodType.IDE_2_POSTEVENT.method, message,
                "Send a message to the IDE")
        LogHelper.appendAndLog(WsClient.wsToken, "MqttClientService", StringBuilder("get wsToken="))
        request.token = WsClient.wsToken
        val payLoad = JSON.toJSONString(request)
        Logger.e("IDE IDE.2.PostEvent ", "----- $message")
        if (WsClient.instance == null) {
            synchronized(WsClient::class.java) { if (WsClient.instance == null) WsClient.instance = WsClient() }
        }
        WsClient.instance!!.send(payLoad)
    }

    @JvmStatic
    fun sendConsole(console: String?) {
        // The console text is wrapped in a single-key object under "console".
        val request = SocketRequest(IDEMethodType.IDE_Console.method, JSONObject().apply { put("console", console) },
                "Send console print messages to the IDE")
        LogHelper.appendAndLog(WsClient.wsToken, "MqttClientService", StringBuilder("get wsToken="))
        request.token = WsClient.wsToken
        val payLoad = JSON.toJSONString(request)
        Logger.e("IDE Console ", "----- $console")
        if (WsClient.instance == null) {
            synchronized(WsClient::class.java) { if (WsClient.instance == null) WsClient.instance = WsClient() }
        }
        WsClient.instance!!.send(payLoad)
    }

    @JvmStatic
    fun sendEvaluate(code: String?, type: String?, callBack: IGZLResultCallback2<String>?, taskId: String?) {
        val data = JSONObject().apply {
            put("code", code ?: "")
            put("type", type)
        }
        val request = SocketRequest(IDEMethodType.IDE_Evaluate.method, data, taskId)
        IdeRequestManager.getInstance().sendRequest(request, callBack)
    }

    @JvmStatic
    fun sendCloseConnect() {
        val type = IDEMethodType.IDE_CloseConnect
        val jsonObject = JSONObject()
        jsonObject["type"] = 0
        IdeRequestManager.getInstance().sendRequest(SocketRequest(type.method, jsonObject, type.desc),
                null)
    }

    @JvmStatic
    fun forwardRemote2Payload(message: String) {
        // runCatching turns a parse exception into null, so text that is not a JSON object is
        // dropped with a log of at most its first 300 characters.
        val json = runCatching { JSON.parseObject(message) }.getOrNull()
        if (json == null) {
            Logger.warn("IDE IDE.2.PostEvent ", "drop malformed Remote 2 payload: " + message.take(300))
            return
        }

        // A response has an id plus result or error; a notification has a non-blank method and no
        // id. For example, {"id":3,"result":{}} is a response and {"method":"x"} is a
        // notification. {"id":3,"method":"x"} is neither, so it is dropped.
        val isMethod = !json.getString("method").isNullOrBlank()
        val isJsonRpc2Response = json.containsKey("id") && (json.containsKey("result") || json.containsKey("error"))
        val isNotification = isMethod && !json.containsKey("id")
        if (!isJsonRpc2Response && !isNotification) {
            // Only JSON-RPC responses and notifications are forwarded.
            Logger.warn("IDE IDE.2.PostEvent ", "drop malformed Remote 2 payload: " + message.take(300))
            return
        }

        // A response is forwarded without its method field.
        val payload = if (isJsonRpc2Response && isMethod) {
            // Only this branch re-serializes the payload. For example,
            // {"id":1,"result":2,"method":"m"} goes out as {"id":1,"result":2}.
            json.remove("method")
            json.toJSONString()
        } else {
            // Notifications and method-less responses go out as the original text, with its exact
            // formatting kept.
            message
        }
        // Accepted payloads are wrapped as IDE.2.PostEvent and written directly to WsClient, not
        // through IdeRequestManager.
        sendPostEvent(payload)
    }

    @JvmStatic
    fun sendSetInspectedPage(pageId: String?) {
        val data = JSONObject()
        if (pageId != null) {
            data.put("pageId", pageId)
        }
        val type = IDEMethodType.IDE_SetInspectedPage
        val request = SocketRequest(type.method, data,
                type.desc)
        IdeRequestManager.getInstance().sendRequest(request , null)
    }

    @JvmStatic
    fun sendTriggerCallback(id: Int, args: String?) {
        try {
            val type = IDEMethodType.IDE_TriggerCallback.method
            val data = JSONObject()
            data["callbackId"] = id
            // args is parsed so that params is sent as JSON structure, not as a quoted string.
            // Malformed args throw here and are caught below, so nothing is sent. Null args leave
            // params null.
            data["params"] = args?.let { JSON.parse(it) }
            val trId = "notification IDE trigger id: $id function"
            val request = SocketRequest(type, data, trId)
            // The request is built before this check, but a negative callbackId is only logged and
            // never sent.
            if (id < 0) {
                Logger.debug("RNAPI", "Current callbackId => $id , skip...", null)
            } else {
                IdeRequestManager.getInstance().sendRequest(request, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * IDE 方法来源分类
     */
    @Keep
    enum class IDEMethodType(
            val method: String,
            val desc: String
    ) {
        /**
         * method is the wire name put into outgoing requests. desc is the text that
         * sendGlobalEvent, sendCloseConnect and sendSetInspectedPage pass alongside it.
         */
        IDE_StartUp("IDE.StartUp", "Start debugger"),

        IDE_Invoke("IDE.Invoke", "Triggers a logical layer event"),

        IDE_InjectAppServiceJS("IDE.InjectAppServiceJS", "Informs the ide to inject logical layer code"),

        IDE_Evaluate("IDE.Evaluate", "Execute code logic in the logical layer"),

        IDE_SetInspectedPage("IDE.SetInspectedPage", "Set up the target page (dom listening), if it is a new page, make sure to execute the setup function first, then call IDE.SetInspectedPage"),

        IDE_GlobalEvent("IDE.GlobalEvent", "Global event sending"),

        IDE_CloseConnect("IDE.CloseConnect", "The app actively closes the connection"),

        IDE_EventChannel("IDE.EventChannel", "Universal event channel"),

        IDE_GetBasicParams("IDE.GetBasicParams", "Gets the current version of jssdk used by the ide"),

        IDE_GetMiniAppPackage("IDE.GetMiniAppPackage", "The APP tells the IDE the container version"),

        IDE_DomChange("IDE.DomChange", "The APP informs the Dom of the update"),

        /**
         * This is the only outgoing type sent as a raw string through GZLIDE2SocketRequest, by
         * sendPostEvent and forwardRemote2Payload.
         */
        IDE_2_POSTEVENT("IDE.2.PostEvent", "The APP tells the IDE that event"),

        IDE_TriggerCallback("IDE.TriggerCallback", "The APP tells the IDE that it needs to fire a method with the specified ID"),

        IDE_Console("IDE.Console", "Widget console print notification IDE"),

        IDE_Network("IDE.Network", "Widget Network calls notify the IDE"),

        IDE_2_GetMiniAppPackage("IDE.2.GetMiniAppPackage", "The IDE tells the APP MiniApp Info");

    }

    /**
     * 来自外部的 请求
     */
    @Keep
    enum class ClientMethodType(
            val method: String,
            val deal: IDeal,
            val desc: String
    ) {
        /**
         * Each entry creates its IDeal handler once, when the enum class is initialized, so each
         * method name has one shared handler instance.
         */
        Client_Invoke("Client.Invoke", ClientInvokeDeal(), "Triggers a view-level event"),

        Client_Call("Client.Call", ClientCallDeal(), "Call client capability"),

        Client_GetDeviceInfo("Client.GetDeviceInfo", ClientGetDeviceInfoDeal(), "Get mobile device information"),

        Client_CloseConnect("Client.CloseConnect", ClientCloseConnectDeal(), "The user closes the connection in the IDE"),

        Client_OnServiceJSLoaded("Client.OnServiceJSLoaded", ClientOnServiceJsLoadedDeal(), "Logical layer app_service.json is loaded"),

        Client_DomChange("Client.DomChange", ClientDomChangeDeal(), "The IDE informs the APP Dom of updates"),

        Client_HotReload("Client.HotReload", ClientHotReloadDeal(), "The IDE tells the APP that it needs a hot refresh"),

        /**
         * The Client.2 entries share descriptions with their earlier counterparts but have
         * separate handler classes.
         */
        Client_2_DomChange("Client.2.DomChange", Client2DomChangeDeal(), "The IDE informs the APP Dom of updates"),

        Client_2_MainEvent("Client.2.MainEvent", Client2MainEventDeal(), "The IDE tells the APP that invoke framework event"),

        Client_2_HotReload("Client.2.HotReload", Client2HotReloadDeal(), "The IDE tells the APP that it needs a hot refresh"),

        Client_CallRNApi("Client.CallRNApi", CallRNApiDeal(), "The IDE tells the APP to call RN's API"),

        Client_SubscribeRNEvent("Client.SubscribeRNEvent", ClientSubscribeRNEventDeal(), "Once the client receives the subscription, it should continuously push the specified events to the IDE (via IDE.rnevent)."),

        Client_UnsubscribeRNEvent("Client.UnsubscribeRNEvent", ClientUnsubscribeRNEventDeal(), "When the client receives this message, it stops pushing the specified event to the IDE");

    }
}
