package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 域名服务适配器接口
 * 负责域名相关功能
 */
interface IDomainServiceAdapter {
    /**
     * 获取域名编码
     * @param domain 域名
     * @param name 名称
     * @param defaultId 默认ID
     * @param type 类型
     * @return 域名编码
     */
    fun getDomainCode(domain: String?, name: String?, defaultId: Int?, type: String?): Int
    
    /**
     * 判断域名是否支持
     * @param domainCode 域名编码
     * @return true表示支持，false表示不支持
     */
    fun isDomainSupported(domainCode: Int?): Boolean
    
    /**
     * 判断域名服务是否准备就绪
     * @return true表示准备就绪，false表示未准备
     */
    fun isDomainServiceReady(): Boolean
}
