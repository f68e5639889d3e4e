/* Stand-in for the mini-program host plugin's event listener type; only the type is named. */
package com.calverex.smart.plugin.tuninativeeventmanager

class TUNINativeEventManager {
    interface EventListener
}
