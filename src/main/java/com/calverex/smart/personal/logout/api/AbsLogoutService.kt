/*
 * Base service whose subclasses sign the current account out, given the caller's context.
 */
package com.calverex.smart.personal.logout.api

import android.content.Context

import unnamed.BaseService

abstract class AbsLogoutService : BaseService() {

    /**
     * Exit the current account.
     *
     * @param activity current context.
     */
    abstract fun logout(activity: Context)
}
