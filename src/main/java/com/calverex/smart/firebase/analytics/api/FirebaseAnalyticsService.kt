/*
 * Abstract service whose subclasses start and end an analytics session.
 */
package com.calverex.smart.firebase.analytics.api

import unnamed.BaseService

abstract class FirebaseAnalyticsService : BaseService() {

    abstract fun startSession()

    abstract fun endSession()
}
