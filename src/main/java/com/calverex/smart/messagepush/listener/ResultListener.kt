/*
 * Callback that delivers a name, a notification type and a number together.
 */
package com.calverex.smart.messagepush.listener

import unnamed.NotifyType

interface ResultListener {
    fun onResult(name: String, notifyType: NotifyType, number: String)
}
