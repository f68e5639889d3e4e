package com.zenlanex.smart.gzlminiapp.smart_api.adapter

import android.app.Application
import android.content.Context
import unnamed.LogCategory

/**
 * 环境设置适配器接口
 * 负责环境配置相关功能
 */
interface IEnvSettingAdapter {
    /**
     * 获取环境变量
     * @param key 键
     * @param defaultValue 默认值
     * @return 环境变量值
     */
    fun getEnvProperty(key: String, defaultValue: String): String?

    /**
     * 获取当前环境
     * @return 环境标识
     */
    fun getEnvTag(): String?

    /**
     * 获取当前环境名称
     * @return 环境名称
     */
    fun getEnvName(): String?

    /**
     * 获取应用实例
     * @return 应用实例
     */
    fun getApplication(): Application

    /**
     * 检查环境是否已初始化
     * @return true表示已初始化，false表示未初始化
     */
    fun isEnvInitialized(): Boolean

    /**
     * 检查环境是否已发布
     * @return true表示已发布，false表示未发布
     */
    fun isEnvReleased(): Boolean

    /**
     * 获取环境信息字符串
     * @return 环境信息
     */
    fun getEnvSuffix(): String

    /**
     * 检查当前环境是否为线上环境
     *
     * @return true表示线上环境，false表示非线上环境
     */
    fun isEnvOnline(): Boolean
    /**
     * 解析环境URL
     */
    fun resolveEnvUrl(context: Context?, url: String?): String?
    /**
     * 获取环境主机地址
     */
    fun getEnvHost(context: Context?): String
    /**
     * 获取当前环境的键名
     * @param context 上下文对象，用于获取环境配置信息
     * @return 返回当前环境的字符串标识，可能为null
     */
    fun getEnvKey(context: Context?): String?

    /**
     * 获取环境版本信息
     *
     * 返回表示版本号的整数数组。
     *
     * @param ctx 上下文对象，用于获取版本信息
     * @return 整数数组，表示版本号
     */
    fun getEnvVersions(ctx: Context): IntArray

    /**
     * 初始化环境设置
     * @param context Application 类型的上下文，用于初始化环境
     * @return Boolean 返回环境初始化是否成功，true 表示成功，false 表示失败
     */
    fun initEnv(context: Application?): Boolean

    /**
     * 检查环境是否可以被修改
     *
     * @param category 环境分类，用于标识不同的环境类型
     * @return 如果环境可以被修改返回true，否则返回false
     */
    fun isEnvChangeable(category: LogCategory): Boolean

    /**
     * 保存环境配置
     *
     * @param category 环境类别，用于区分不同的环境类型
     * @param environment 环境名称，用于标识具体的环境配置
     */
    fun setEnvConfig(category: LogCategory, environment: String?, env2: String?)

    /**
     * 保存数据对象到指定上下文环境中
     *
     * @param context 上下文环境对象，可能为null
     * @param key 数据保存的键名，用于后续检索时定位数据
     */
    fun saveEnv(context: Context?, key: String)

    /**
     * 环境设置Adapter接口的 存储数据
     *
     * @param context 应用上下文，用于访问应用资源和相关服务
     * @param key 数据存储的键名，用于标识特定数据项
     * @param value 要存储的字符串值，描述数据存储的具体内容
     */
    fun storeEnvValue(context: Context? , key: String, value: String?)
    /**
     * 判断当前环境是否为 Debug 环境
     */
    fun isDebugEnv(context: Context?): Boolean
}
