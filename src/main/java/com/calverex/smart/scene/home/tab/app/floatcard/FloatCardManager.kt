/* Type that AbsMiniAppLifeCycleListenerService names; no member of it is called in this code. */
package com.calverex.smart.scene.home.tab.app.floatcard

class FloatCardManager {
    interface StateListener
}
