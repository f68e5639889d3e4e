package com.zenlanex.smart.gzlminiapp.smart_api

import unnamed.BaseService
import unnamed.RouterHub

/**
 * 小程序配置注入Service，提供小程序必备的配置
 */
abstract class AbsMiniAppConfigInjectService : BaseService() {
    /**
     * 获取配置信息
     */
    abstract fun getConfig(): RouterHub

}
