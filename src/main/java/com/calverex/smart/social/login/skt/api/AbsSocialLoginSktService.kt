/*
 * Abstract base that combines BaseService with the ISktSocialLogin contract for concrete
 * implementations.
 */
package com.calverex.smart.social.login.skt.api

import unnamed.BaseService

abstract class AbsSocialLoginSktService : BaseService(), ISktSocialLogin
