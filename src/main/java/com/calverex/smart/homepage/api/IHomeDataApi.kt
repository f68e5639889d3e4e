/*
 * Exposes the room, home and device data sources, each as a HomeDataSource.
 */
package com.calverex.smart.homepage.api

import unnamed.HomeDataSource

/**
 * External api
 * Only the data source api is opened here
 *
 */
interface IHomeDataApi {

    fun getRoomData(): HomeDataSource
    fun getHomeData(): HomeDataSource
    fun getDeviceData(): HomeDataSource

}
