/*
 * Exposes the TabPage a wrapper holds, or null when it holds none.
 */
package com.calverex.smart.hometab

import unnamed.TabPage

/**
 * Provides the page held by this wrapper, if any.
 */
interface IPageWrapper {
    fun getPage(): TabPage?
}
