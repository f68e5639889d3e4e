/*
 * Declares a Google Play billing connection: connect, check readiness, query and consume
 * purchases, then disconnect and destroy it.
 */
package com.calverex.smart.iap.google.api

interface GoogleBillingPlugin {

    /**
     * net connect
     */
    fun connect()

    /**
     * release
     */
    fun disconnect()

    /**
     * is connected
     */
    fun isReady(): Boolean

    /**
     * query
     */
    fun queryPurchases()

    /**
     * consume purchase
     */
    fun consumePurchase()
    fun onDestroy()

}
