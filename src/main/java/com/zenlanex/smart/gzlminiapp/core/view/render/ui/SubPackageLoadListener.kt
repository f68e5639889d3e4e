/* Hears one sub package fetch of a page: ends its download record and passes the outcome to the preloader. */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import unnamed.LogLevel
import unnamed.PackageDownloadTask
import unnamed.PackageLoadListener
import unnamed.PackageLoadRequest
import unnamed.PackageResultCallback

/**
 * Closes the download record with a null error before calling back, so the record is already ended
 * when the callback runs.
 */
class SubPackageLoadListener(
    private val download: PackageDownloadTask,
    private val fragment: GZLContainerFunctionalBaseFragment,
    private val callback: PackageResultCallback,
    private val request: PackageLoadRequest,
    private val name: String
) : PackageLoadListener() {

    override fun onLoaded(path: String) {
        download.finish(name, null)
        // The level check keeps the message string from being built when info logging is off.
        if (fragment.isEnabled(LogLevel.I)) {
            fragment.logI("Sub package ${request.name} loaded: $path")
        }
        callback(null)
    }

    override fun onFailed(error: String) {
        download.finish(name, error)
        if (fragment.isEnabled(LogLevel.E)) {
            fragment.logE("Sub package ${request.name} failed: $error")
        }
        // The error text goes on to the callback, where onLoaded passes null.
        callback(error)
    }
}
