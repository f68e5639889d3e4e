/* Reads the device's current network type as the mini-app names it: "wifi", "cellular", "ethernet", "none" or "unknown". */
package com.zenlanex.smart.gzlminiapp.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkStatusUtil {
    class NetworkStatus(val networkTypeValue: String)

    @JvmStatic
    fun getNetworkStatus(context: Context): NetworkStatus {
        /**
         * A missing connectivity service, no active network, or no capabilities for that network
         * all leave caps null, and null reads as "none".
         */
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val caps = cm?.activeNetwork?.let { cm.getNetworkCapabilities(it) }
        val type = when {
            caps == null -> "none"
            // The order of checks sets priority. A network that reports both Wi-Fi and cellular
            // transport reads as "wifi". One with none of the three checked transports reads as
            // "unknown".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "unknown"
        }
        return NetworkStatus(type)
    }
}
