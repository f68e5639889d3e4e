/*
 * Receiver contract for a MaintenanceBean delivered through onEventMainThread.
 */
package com.calverex.security.vas.maintenance.event

import unnamed.MaintenanceBean

interface RefreshMaintenanceEvent {
    fun onEventMainThread(maintenanceBean: MaintenanceBean)
}
