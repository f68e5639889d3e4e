/*
 * Gives access to the primary and secondary device-list data sources.
 */
package com.calverex.smart.device.list.api.data

import unnamed.PrimaryDataSource
import unnamed.SecondaryDataSource

interface IDeviceListDataSourceProvider {

    fun getPrimarySource(): PrimaryDataSource

    fun getSecondarySource(): SecondaryDataSource
}
