/*
 * Startup pipeline step that stores the SDK's application in AppHolder so later code can reach it.
 */
package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.db

import androidx.annotation.Keep

import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.api.start.AbstractPipeLineRunnable

import unnamed.AppHolder

@Keep
class ThingP2PHistoryPipeLine : AbstractPipeLineRunnable() {
    override fun run() {
        AppHolder.app = ThingSmartSdk.getApplication()
    }
}
