package com.calverex.smart.earphone.enhance.api.bean

import androidx.annotation.Keep

/**
 * 分类统计概览
 *
 * @param statusGroup 状态分布
 * @param folders 各文件夹文件数
 * @param sourceGroup 来源分类分布
 */
@Keep
data class CategoryOverview(
    val statusGroup: List<StatusCountItem> = emptyList(),
    val folders: List<FolderCountItem> = emptyList(),
    val sourceGroup: List<SourceCountItem> = emptyList(),
)
