/*
 * The mini-app host configuration: the adapters and user that the host hands in (set by the host; until
 * then reading them throws, which AddMiniAppRouter treats as "no listener").
 */
package unnamed

import com.zenlanex.smart.gzlminiapp.smart_api.adapter.IRouterAdapter
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.IUserAdapter

class RouterHub {
    lateinit var adapters: IRouterAdapter
    var user: IUserAdapter? = null

    companion object {
        @JvmStatic
        val instance = RouterHub()
    }
}
