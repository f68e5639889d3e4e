/*
 * Abstract base that joins BaseService with the ISocialAuthManager authorize and revoke contract.
 */
package com.calverex.smart.social.auth.manager.api

import unnamed.BaseService

abstract class AbsSocialAuthManager : BaseService(), ISocialAuthManager
