/*
 * The AI toy manager plugin's callback types, one per message operation that answers the plugin
 * directly.
 */
package com.calverex.smart.plugin.tuniaitoymanager

import com.calverex.smart.ai.toy.msg.api.IAiToyMsgResultCallback

class TUNIAIToyManager {
    interface ListMessagesCallback : IAiToyMsgResultCallback

    interface GetAudioCallback : IAiToyMsgResultCallback

    interface EncodeToOpusCallback : IAiToyMsgResultCallback

    interface DeleteRecordsCallback : IAiToyMsgResultCallback
}
