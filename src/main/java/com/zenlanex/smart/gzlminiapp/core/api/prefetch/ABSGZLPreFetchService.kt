package com.zenlanex.smart.gzlminiapp.core.api.prefetch

import unnamed.BaseService

/**
 * 资源预取服务基类
 */
abstract class ABSGZLPreFetchService : BaseService(), IGZLPreFetchService
