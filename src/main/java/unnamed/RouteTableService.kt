/*
 * The in-app page routes: the route app that RouteNavigator's table holds for a url host.
 */
package unnamed

import com.calverex.smart.api.service.PageRouteService

class RouteTableService : PageRouteService() {
    override fun findRoute(host: String): Any? = RouteNavigator.findApp(host)
}
