/*
 * The kinds of item of the auto-scan list.
 */
package com.calverex.smart.activator.home.entrance.autoscan.itemview

enum class ItemType {
    SEARCH_DEVICE_FAILURE_ITEM
}
