/*
 * Stand-ins for the IDE debugger's incoming message handlers (the IDE host and its protocol logic
 * are not here): each one takes its message and does nothing with it.
 */
package unnamed

import com.zenlanex.smart.gzlminiapp.core.api.ide.SocketRequest
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.ide.impl.deal.IDeal

abstract class IgnoredDeal : IDeal {
    override fun handle(miniApp: MiniApp?, socketRequest: SocketRequest, resultCallback: ResultCallback?) {}
}

class ClientInvokeDeal : IgnoredDeal()
class ClientCallDeal : IgnoredDeal()
class ClientGetDeviceInfoDeal : IgnoredDeal()
class ClientCloseConnectDeal : IgnoredDeal()
class ClientOnServiceJsLoadedDeal : IgnoredDeal()
class ClientDomChangeDeal : IgnoredDeal()
class ClientHotReloadDeal : IgnoredDeal()
class Client2DomChangeDeal : IgnoredDeal()
class Client2MainEventDeal : IgnoredDeal()
class Client2HotReloadDeal : IgnoredDeal()
class CallRNApiDeal : IgnoredDeal()
class ClientSubscribeRNEventDeal : IgnoredDeal()
class ClientUnsubscribeRNEventDeal : IgnoredDeal()
