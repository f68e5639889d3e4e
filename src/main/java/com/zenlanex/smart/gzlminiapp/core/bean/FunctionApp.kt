/*
 * A function app that a mini-app hosts: its config (pages by path, the pages it shares with the
 * host, whether its pages hide the more menu), whether it exists on the server, and its texts once loaded.
 */
package com.zenlanex.smart.gzlminiapp.core.bean

class FunctionApp(val functionConfig: FunctionConfig?, val existStatus: Boolean, var langData: Map<String, String>?)

class FunctionConfig(
    val pages: Map<String, MiniAppPageConfig>?,
    val publicPages: List<String>?,
    val menuHidden: Boolean? = null
)
