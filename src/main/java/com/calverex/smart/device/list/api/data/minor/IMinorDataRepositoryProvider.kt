/*
 * Central access point for minor data: it exposes the cache manager and the main repository, and
 * keeps a register of repositories.
 */
package com.calverex.smart.device.list.api.data.minor

import unnamed.MinorDataRepository
import java.util.concurrent.CopyOnWriteArrayList

interface IMinorDataRepositoryProvider {

    fun getCacheManager(): IMinorDataCacheManager

    fun getDataRepository(): MinorDataRepository

    /**
     * A CopyOnWriteArrayList can be iterated safely while it is being modified.
     */
    fun getRepositories(): CopyOnWriteArrayList<ISingleMinorDataRepository>

    fun unregisterRepository(repository: IMinorDataRepository)

    fun registerRepository(repository: IMinorDataRepository)
}
