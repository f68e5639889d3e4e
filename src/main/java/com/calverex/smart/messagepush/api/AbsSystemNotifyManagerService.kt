/*
 * Base service whose subclasses must implement an argument-free dispatchNotification.
 */
package com.calverex.smart.messagepush.api

import unnamed.BaseService

abstract class AbsSystemNotifyManagerService : BaseService() {

    abstract fun dispatchNotification()
}
