/*
 * Runs as a scheduled task that, once the fast TCP connection is up, sets up DesktopAdorn with a
 * notification built from the app's icon and label. It then fetches the current adorn state once
 * and listens for MQTT retain-channel pushes. Both paths end in AdornDispatcher.submitAdorn: query
 * results are submitted with true and the token captured before the request, and pushed messages
 * with false and null. The retain listener is stored in AdornMqttRegistry, so later runs skip
 * registering it again.
 */
package com.calverex.smart.desktop.adorn.pipeline

import android.app.Application
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mqtt.IThingMqttChannel
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.api.start.LauncherApplicationAgent
import com.calverex.smart.desktop.adorn.DesktopAdorn
import com.calverex.smart.desktop.adorn.config.AdornConfig
import com.calverex.smart.desktop.adorn.config.AdornNotification
import com.calverex.smart.desktop.adorn.mqtt.AdornMessage
import com.calverex.smart.interior.api.IThingDevicePlugin
import unnamed.AbsScheduledTask
import unnamed.AdornBusiness
import unnamed.AdornDispatcher
import unnamed.AdornMqttRegistry
import unnamed.AdornRetainListener
import unnamed.ApiParamsFactory
import unnamed.AppContextHolder
import unnamed.LogHelper

class DesktopAdornPipeline : AbsScheduledTask() {

    override fun run() {
        // Without a fast TCP connection the run returns at once, so no init, request or
        // registration happens until a later run.
        if (LauncherApplicationAgent.getInstance().tcpFastConnected().not()) {
            return
        }
        val application: Application = AppContextHolder.get()
        L.i(TAG, "DesktopAdornPipeline run")
        val label = application.applicationInfo.loadLabel(application.packageManager).toString()
        val icon = application.applicationInfo.icon
        DesktopAdorn.init(application, AdornConfig(AdornNotification(icon, label, "")))
        // The token is read before the request starts, so the response is submitted with this
        // value even if queryToken changes while the request is in flight.
        val token = AdornDispatcher.queryToken
        val business: Business = AdornBusiness()
        business.asyncRequest(
            ApiParamsFactory.create("m.life.app.desktop.adorn.query", "1.0", true),
            AdornMessage::class.java,
            AdornQueryListener(application, token),
        )
        val onMessage = AdornMqttListener(application)
        // Register the retain-channel listener only once
        if (AdornMqttRegistry.listener == null) {
            val listener = AdornRetainListener(onMessage)
            // The listener is stored only after it has been registered on the channel. If the
            // plugin or its channel is null, nothing is registered or stored, so a later run
            // tries again.
            val channel: IThingMqttChannel? =
                PluginManager.service(IThingDevicePlugin::class.java)?.mqttChannelInstance
            if (channel != null) {
                channel.registerMqttRetainChannelListener(listener)
                AdornMqttRegistry.listener = listener
            }
        }
    }

    companion object {
        private const val TAG = "DesktopAdornPipeline"
    }

    /**
     * Handles the one-off query response. A failure is only logged, and a success with a null
     * result submits nothing.
     */
    private class AdornQueryListener(
        private val context: Application, private val token: Long,
    ) : Business.ResultListener<AdornMessage> {

        override fun onFailure(error: BusinessResponse?, result: AdornMessage?, apiName: String?) {
            LogHelper.appendAndLog(error?.errorMsg, TAG, StringBuilder("query adorn state failed: "))
        }

        override fun onSuccess(error: BusinessResponse?, result: AdornMessage?, apiName: String?) {
            L.i(TAG, "query adorn state success: $result")
            result?.let { message ->
                AdornDispatcher.submitAdorn(context, message, true, token)
            }
        }
    }

    /**
     * Used as a plain function by AdornRetainListener. Each pushed message is submitted as
     * non-query data with no token.
     */
    private class AdornMqttListener(
        private val context: Application,
    ) : (AdornMessage) -> Unit {

        override fun invoke(message: AdornMessage) {
            L.i(TAG, "mqtt adorn success: $message")
            AdornDispatcher.submitAdorn(context, message, false, null)
        }
    }
}
