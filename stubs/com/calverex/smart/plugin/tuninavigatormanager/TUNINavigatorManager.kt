/* Stand-in for the mini-program host plugin's navigator callback types; only the types are named. */
package com.calverex.smart.plugin.tuninavigatormanager

class TUNINavigatorManager {
    interface a
    class b { interface a }
    class c { interface a }
    class d { interface a }
    class e { interface a }
}
