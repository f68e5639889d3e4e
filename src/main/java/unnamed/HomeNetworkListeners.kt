/*
 * The home-network cell's family listeners: a home switch or a family (role) change asks the cell's
 * host, on the cell's main handler, to read the cell again while it is attached.
 */
package unnamed

import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.personal.center.plug.cell.HomeNetworkCell

class HomeNetworkHomeListener(private val cell: HomeNetworkCell) : AbsFamilyService.OnHomeChangeListener {
    override fun onHomeChanged(homeId: Long) = requestUpdate(cell)
}

class HomeNetworkFamilyListener(private val cell: HomeNetworkCell) : AbsFamilyService.OnFamilyChangeListener {
    override fun onFamilyChanged() = requestUpdate(cell)
}

private fun requestUpdate(cell: HomeNetworkCell) {
    if (cell.isAttach) {
        cell.mainHandler.post { cell.requestUpdate() }
    }
}
