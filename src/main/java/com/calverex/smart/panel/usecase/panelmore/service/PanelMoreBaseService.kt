/*
 * Declares an abstract BaseService subclass that adds no members of its own.
 */
package com.calverex.smart.panel.usecase.panelmore.service

import unnamed.BaseService

abstract class PanelMoreBaseService : BaseService()
