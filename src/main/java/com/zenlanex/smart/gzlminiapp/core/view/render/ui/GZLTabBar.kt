/*
 * The tab bar of a tab root: one item per tab (title, icon path, page path, badge), of which one
 * is selected. Hidden items are not shown; the bar itself can be hidden or disabled (a disabled bar
 * ignores taps). Tapping an item selects it and tells onTabSelected.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class GZLTabBar(context: Context) : LinearLayout(context) {

    class Item(var pagePath: String?, var title: String?, var iconPath: String?) {
        var badge: String? = null
        var hidden: Boolean = false
    }

    val items: MutableList<Item> = ArrayList()
    var selected: Int = 0
    var onTabSelected: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun addTab(title: String?, iconPath: String?, index: Int?, badgeText: String?) {
        val item = Item(null, title, iconPath).apply { badge = badgeText }
        if (index != null && index in 0..items.size) items.add(index, item) else items.add(item)
        render()
    }

    fun setTabItem(index: String?, pagePath: String?, title: String?, iconPath: String?) {
        val item = index?.toIntOrNull()?.let { items.getOrNull(it) } ?: return
        pagePath?.let { item.pagePath = it }
        title?.let { item.title = it }
        iconPath?.let { item.iconPath = it }
        render()
    }

    fun setBadge(index: Int?, text: String?) {
        index?.let { items.getOrNull(it) }?.badge = text
        render()
    }

    fun showTabItem(index: Int?) {
        index?.let { items.getOrNull(it) }?.hidden = false
        render()
    }

    fun hideTabItem(index: Int?) {
        index?.let { items.getOrNull(it) }?.hidden = true
        render()
    }

    fun selectTab(index: Int?) {
        if (index == null || index !in items.indices) return
        selected = index
        render()
        onTabSelected?.invoke(index)
    }

    /** enabledSwitch true sets whether taps work, false whether the bar shows; null leaves it. */
    fun updateTabBar(enabledSwitch: Boolean, value: Boolean?) {
        if (value == null) return
        if (enabledSwitch) isEnabled = value else visibility = if (value) VISIBLE else GONE
    }

    /** The bar's state (selected tab, badges, hidden tabs, shown) added to out or a new Bundle. */
    fun saveState(out: Bundle?): Bundle = (out ?: Bundle()).apply {
        putInt("tabBarSelected", selected)
        putStringArrayList("tabBarBadges", ArrayList(items.map { it.badge }))
        putBooleanArray("tabBarHidden", items.map { it.hidden }.toBooleanArray())
        putBoolean("tabBarVisible", visibility == VISIBLE)
    }

    private fun render() {
        removeAllViews()
        items.forEachIndexed { i, item ->
            if (item.hidden) return@forEachIndexed
            val label = TextView(context).apply {
                gravity = Gravity.CENTER
                text = if (item.badge.isNullOrEmpty()) item.title else "${item.title} (${item.badge})"
                setTextColor(if (i == selected) Color.BLACK else Color.GRAY)
                setOnClickListener { if (this@GZLTabBar.isEnabled) selectTab(i) }
            }
            addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
