/*
 * Abstract BaseService subtype that declares no members of its own.
 */
package com.calverex.security.vas.dealercode.api

import unnamed.BaseService

abstract class VasDealerCodeService : BaseService()
