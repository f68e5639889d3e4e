/*
 * Handles one debugging socket request for an optional mini-app and reports through an optional
 * ResultCallback; a failed package lookup surfaces as NameNotFoundException.
 */
package com.zenlanex.smart.gzlminiapp.ide.impl.deal

import android.content.pm.PackageManager
import com.zenlanex.smart.gzlminiapp.core.api.ide.SocketRequest
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import unnamed.ResultCallback

interface IDeal {

    /**
     * 处理调试请求
     * @throws PackageManager.NameNotFoundException if package is not found
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun handle(
        miniApp: MiniApp?,
        socketRequest: SocketRequest,
        resultCallback: ResultCallback?
    )
}
