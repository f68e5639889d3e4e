/*
 * Abstract service that extends BaseService and adds no members of its own.
 */
package com.calverex.smart.earphone.enhance.api

import unnamed.BaseService

abstract class AbsRecordNativeService : BaseService()
