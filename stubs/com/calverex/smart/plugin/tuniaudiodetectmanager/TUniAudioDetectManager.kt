/*
 * Stand-in for the audio-detect mini-app plugin (its host can't run here): only the callback
 * types that the earphone services report to.
 */
package com.calverex.smart.plugin.tuniaudiodetectmanager

class TUniAudioDetectManager {
    interface FolderCallback {
        fun onSuccess(result: Any?)

        fun onFailure(errorCode: String?, errorMsg: String?)
    }

    interface SummaryCallback {
        fun onSuccess(result: Any?)

        fun onFailure(errorCode: String?, errorMsg: String?)
    }
}
