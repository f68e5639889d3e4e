/*
 * What a mini-app's package declares: its pages (entry, redirects, preload rules by page) and its
 * sub packages by name. isSubPackage is true when pages are split into sub packages that load on
 * demand.
 */
package com.zenlanex.smart.gzlminiapp.core.bean

class MiniAppInfo {
    var pagesDeclare: PagesDeclare? = null
    var subPackages: MutableMap<String, SubPackageInfo> = LinkedHashMap()
    var isSubPackage: Boolean = false
}

class PagesDeclare {
    var entryPagePath: String? = null
    var pages: Map<String, Any?>? = null
    var pagesRedirect: Map<String, String>? = null
    /** By page path: the sub packages to fetch ahead when that page opens. */
    var preloadRule: Map<String, PreloadRule>? = null
}

/** network "wifi" limits the preload to Wi-Fi; any other value allows every network. */
class PreloadRule(var network: String?, var packages: List<String>?)

/** One sub package: its name and where it is downloaded from. */
class SubPackageInfo(val name: String, val url: String?)
