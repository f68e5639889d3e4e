/*
 * Abstract base service for mini-app board features, adding no members to BaseService.
 */
package com.zenlanex.smart.gzlminiapp.open.api

import unnamed.BaseService

abstract class AbsMiniAppBoardService : BaseService()
