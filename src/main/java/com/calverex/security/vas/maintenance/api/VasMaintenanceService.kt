package com.calverex.security.vas.maintenance.api

import unnamed.BaseService

/**
 * Maintenance Service
 */
abstract class VasMaintenanceService : BaseService()
