/*
 * Joins BaseService and IGuideService into one abstract base that adds no code of its own.
 */
package com.calverex.smart.homepage.mask.api

import unnamed.BaseService

abstract class AbsGuideService : BaseService(), IGuideService
