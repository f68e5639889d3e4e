/* Receives the routes that AddMiniAppRouter passes on to the host. */
package com.zenlanex.smart.gzlminiapp.smart_api.adapter

import android.content.Context
import android.os.Bundle

interface OnRouterListener {
    fun onRoute(context: Context?, bundle: Bundle?, requestCode: Int)
}
