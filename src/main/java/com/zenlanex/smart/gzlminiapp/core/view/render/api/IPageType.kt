/* A page that tells its presentation: "full" or "half". */
package com.zenlanex.smart.gzlminiapp.core.view.render.api

interface IPageType {
    fun getPageType(): String?
}
