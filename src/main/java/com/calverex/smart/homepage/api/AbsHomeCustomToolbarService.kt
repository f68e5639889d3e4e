/*
 * Service of the home custom toolbar; registered when the custom toolbar is on.
 */
package com.calverex.smart.homepage.api

import unnamed.BaseService

abstract class AbsHomeCustomToolbarService : BaseService()
