/*
 * Exposes a cached fragment Bundle and a cached PageBean list; either getter may return null.
 */
package com.zenlanex.smart.gzlminiapp.core.api

import android.os.Bundle
import com.zenlanex.smart.gzlminiapp.core.utils.PageBean

interface ICacheActivityBundle {

    /**
     * fragment bundle
     */
    fun getBundle(): Bundle?

    /**
     * 获取缓存的PageBean
     */
    fun getPageBeans(): List<PageBean>?

}
