/*
 * Abstract BaseService subtype declaring no members; A2UIStartConfigServiceImpl is its concrete
 * form.
 */
package com.calverex.smart.a2ui.api

import unnamed.BaseService

abstract class A2UIStartConfigService : BaseService()
