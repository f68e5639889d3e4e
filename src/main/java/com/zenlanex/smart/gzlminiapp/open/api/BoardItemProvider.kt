/*
 * Supplies board items; the result may be null as well as empty.
 */
package com.zenlanex.smart.gzlminiapp.open.api

interface BoardItemProvider {
    fun getItems(): List<BoardItem>?
}
