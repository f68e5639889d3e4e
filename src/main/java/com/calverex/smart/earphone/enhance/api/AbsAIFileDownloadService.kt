/*
 * Abstract base service that combines BaseService with IAIFileDownloadService, and requires
 * subclasses to supply an IWifiConnector.
 */
package com.calverex.smart.earphone.enhance.api

import com.calverex.smart.earphone.enhance.api.listener.IAIFileDownloadService
import unnamed.BaseService

abstract class AbsAIFileDownloadService : BaseService(), IAIFileDownloadService {
    abstract fun getWifiConnector(): IWifiConnector
}
