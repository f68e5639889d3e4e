/*
 * A mini-app's config: its pages by path, tab bar, entry page, functional pages by key (such as
 * "settings") and large-screen mode.
 */
package com.zenlanex.smart.gzlminiapp.core.bean

class MiniAppConfig {
    var pages: MutableMap<String, MiniAppPageConfig>? = null
    var tabBar: TabBar? = null
    var entryPagePath: String? = null
    var functionalPages: MutableMap<String, FunctionalPage>? = null
    var largeScreenDisplayMode: LargeScreenDisplayMode? = null

    class TabBar(val list: List<TabItem>?)

    class TabItem(val pagePath: String?, val text: String? = null)

    class FunctionalPage(val key: String?)
}
