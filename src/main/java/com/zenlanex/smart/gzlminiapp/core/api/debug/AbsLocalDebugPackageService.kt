/*
 * Abstract BaseService that reports whether a local debug package is loaded and gives its cache
 * path, which may be null.
 */
package com.zenlanex.smart.gzlminiapp.core.api.debug

import unnamed.BaseService

abstract class AbsLocalDebugPackageService : BaseService() {

    /**
     * Whether the local debug package is loaded.
     */
    abstract fun isPackageLoaded(): Boolean

    /**
     * Package cache path.
     */
    abstract fun getPackagePath(): String?

}
