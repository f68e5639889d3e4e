/*
 * Abstract BaseService subtype declaring no members; A2UIRenderServiceImpl is its concrete form.
 */
package com.calverex.smart.a2ui.api

import unnamed.BaseService

abstract class A2UIRenderService : BaseService()
