/* A tracked page whose page parameters arrive later, through the callback it is given. */
package com.calverex.smart.auto.page.track.api

import unnamed.PageParamsCallbacks

interface AsyncPageParamsProvider {
    fun setCallback(callback: PageParamsCallbacks.Callback)
}
