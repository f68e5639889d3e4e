package com.calverex.smart.space.api.controller

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.space.api.model.ISpaceLayoutUIModel

/**
 * 列表 Item 控制器接口，由开发者实现，定义指定列表条目的视图和渲染逻辑
 *
 * <VH: RecyclerView.ViewHolder> 列表 Item 使用的 viewHolder 类型
 * <VM: ISpaceLayoutUIModel<*>> 列表 Item 使用的 UIModel 类型
 */
interface IItemViewController<VH : RecyclerView.ViewHolder, VM : ISpaceLayoutUIModel<*>> {

    /**
     * 返回指定列表 Item 所应用的 viewHolder
     */
    fun onCreateViewHolder(parent: ViewGroup): VH

    /**
     * 绑定指定的 ViewHolder 和渲染数据
     */
    fun bindViewHolder(holder: VH, uiModel: VM)

    /**
     * 支持局部刷新 Item 的渲染数据
     */
    fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder, uiModel: VM, payloads: MutableList<Any>)
}
