/*
 * Declares a call view contract: show or hang up a ThingCall, handle nullable call events, report
 * calling state, time out and hide the view.
 */
package com.calverex.smart.call.module.api.ui

import com.calverex.smart.call.module.api.bean.ThingCall
import unnamed.CallEvent

interface ICallInterface {
    fun getCallListener(): ICallInterfaceListener?

    fun handleCallEvent(event: CallEvent?)

    fun hangUpCall(call: ThingCall)

    fun hideCallView()

    fun isCalling(): Boolean

    fun showCall(call: ThingCall)

    fun timeout()
}
