package com.zenlanex.smart.gzlminiapp.core.api.tabbar

/**
 * 底部标签栏规范
 */
interface ITabSpec {

    /**
     * 设置 tab 的单个数字变量
     */
    fun setTabBadge(tabBadge: Int?, text: String?)

    /**
     * 设置 tab 索引位置
     */
    fun setTabIndex(tabIndex: Int?)

    /**
     * 增加一个 tab 项
     */
    fun addTab(
        pagePath: String?,
        tabText: String?,
        style: Int?,
        iconPath: String?,
    )

    /**
     * 设置 tabBar 的一项
     */
    fun setTabItem(
        index: String?,
        text: String?,
        iconPath: String?,
        selectedIconPath: String?,
    )

    /**
     * 显示一项 Tab 项
     */
    fun showTab(index: Int?)

    /**
     * 隐藏一项 Tab 项
     */
    fun hideTab(index: Int?)

    /**
     * 控制 tab 是否展示
     */
    fun setTabBarVisible(visible: Boolean?)

    /**
     * 是否开启 tabBar
     */
    fun setTabBarEnabled(enable: Boolean?)

}
