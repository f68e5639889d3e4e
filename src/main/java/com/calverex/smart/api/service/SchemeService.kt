/* Knows the in-app route behind a url host. */
package com.calverex.smart.api.service

import unnamed.BaseService

abstract class SchemeService : BaseService() {
    abstract fun findRoute(host: String): Any?
}
