/*
 * Base for services that expose a single initialize entry point.
 */
package com.calverex.sdk.yu.initializer

import androidx.annotation.Keep
import unnamed.BaseService

@Keep
abstract class AbsYuInitializeService : BaseService() {
    abstract fun initialize()
}
