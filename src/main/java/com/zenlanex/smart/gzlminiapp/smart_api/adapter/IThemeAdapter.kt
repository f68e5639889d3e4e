/*
 * Declares theme access: a raw config map, change listener registration, dark and enabled flags,
 * and separate color getters.
 */
package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 主题适配器接口
 * 负责主题相关功能
 */
interface IThemeAdapter {
    /**
     * 主题配置
     * @return 主题配置
     **/
    fun getThemeConfig(): Map<String, Any>?

    /**
     * 添加主题变化监听器
     * @param listener 主题变化监听器
     */
    fun addThemeChangeListener(listener: OnThemeChangeListener)

    fun isDarkTheme(): Boolean
    /**
     * Each color getter returns a plain non-null Int, so an implementation must always supply a
     * value.
     */
    fun getPrimaryColor(): Int
    fun getSecondaryColor(): Int
    fun getBackgroundColor(): Int
    fun getTextColor(): Int
    fun getAccentColor(): Int
    fun getDividerColor(): Int
    fun getStatusBarColor(): Int

    /**
     * 判断主题是否启用
     * @return true表示启用，false表示不启用
     */
    fun isThemeEnabled(): Boolean
}
