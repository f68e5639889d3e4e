/* Cancels one sub package load. */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import unnamed.PackageLoadJob

class CancelHandle(private val job: PackageLoadJob) : () -> Unit {
    override fun invoke() = job.cancel()
}
