/*
 * Query parameters for a file list, made of nullable filter lists plus integer codes for the sort
 * field, the sort direction and the page size.
 */
package com.calverex.smart.earphone.enhance.api.bean

import androidx.annotation.Keep

/**
 * 文件列表查询参数
 *
 * @param statuses 状态筛选列表
 * @param folderIds 文件夹筛选列表
 * @param sourceCategories 音频来源分类列表
 * @param orderBy 排序字段，取值见 [OrderByDef]
 * @param asc 升降序，取值见 [AscDef]
 * @param pageSize 每次加载数量，取值见 [PageSizeDef]，0 表示不分页
 */
@Keep
data class CategoryFilesParam(
    val statuses: List<String>? = null,
    val folderIds: List<String>? = null,
    val sourceCategories: List<String>? = null,
    val orderBy: Int = OrderByDef.FILE_ID,
    val asc: Int = AscDef.DESC,
    val pageSize: Int = PageSizeDef.UNLIMITED,
) {

    /**
     * Integer codes for orderBy, where FILE_ID is the default.
     */
    object OrderByDef {
        const val FILE_ID = 0
        const val RECORD_TIME = 1
        const val UPDATE_AT = 2
    }

    object AscDef {
        /**
         * DESC is the default for asc, so results come back descending unless the caller passes
         * ASC.
         */
        const val DESC = 0
        const val ASC = 1
    }

    /**
     * UNLIMITED is the only page-size constant, and it is also the default.
     */
    object PageSizeDef {
        const val UNLIMITED = 0
    }
}
