/* Stand-in for the mini-program host plugin's callback types; only the types are named. */
package com.calverex.smart.plugin.tunibaseminiprogrammanager

class TUNIBaseMiniProgramManager {
    interface ResultCallback

    class Widget {
        interface ResultCallback
    }
}
