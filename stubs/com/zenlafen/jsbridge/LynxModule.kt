/* Stand-in for the Lynx native module base (the Lynx runtime is not here): the host hands each module its context and parameter. */
package com.zenlafen.jsbridge

import android.content.Context

open class LynxModule(context: Context, param: Any?) {
    @JvmField
    protected val mContext: Context = context

    @JvmField
    protected val mParam: Any? = param
}
