/* Stand-in for the mini-program host plugin's highway callback type; only the type is named. */
package com.calverex.smart.plugin.tuniminihighwaymanager

class TUNIMiniHighwayManager {
    interface f
}
