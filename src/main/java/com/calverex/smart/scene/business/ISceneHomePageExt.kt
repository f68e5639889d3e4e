/*
 * Extension contract for a home page: attach to a host view with optional saved state, bind a
 * RecyclerView and supply its adapters, and compute an item layout as an untyped Pair.
 */
package com.calverex.smart.scene.business

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface ISceneHomePageExt {
    fun attachHomePage(homeView: View, savedInstanceState: Bundle?)
    fun bindRecyclerView(recyclerView: RecyclerView)
    fun createAdapters(recyclerView: RecyclerView): List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>
    fun calculateItemLayout(width: Int, height: Int, orientation: Int, spanCount: Int): Pair<*, *>
}
