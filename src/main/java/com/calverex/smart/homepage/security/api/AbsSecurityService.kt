/*
 * Joins BaseService and ISecurityService into one abstract base with no code. It is marked
 * deprecated, so every use draws a compiler warning.
 */
package com.calverex.smart.homepage.security.api

import unnamed.BaseService

@Deprecated(message = "This file has been deprecated. Please use the latest business logic code for modifications to business logic or for SAAS/KA customization.")
abstract class AbsSecurityService : BaseService(), ISecurityService
