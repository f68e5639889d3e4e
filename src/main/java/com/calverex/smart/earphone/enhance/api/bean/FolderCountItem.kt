/*
 * File count for a single folder, along with two reserved folder IDs for the recycle bin and
 * unfiled files.
 */
package com.calverex.smart.earphone.enhance.api.bean

import androidx.annotation.Keep

/**
 * 文件夹文件数统计项
 *
 * @param folderId 文件夹 ID
 * @param folderName 显示名称
 * @param count 文件总数
 * @param sortName 排序名称，默认为空串
 */
@Keep
data class FolderCountItem(
    val folderId: String,
    val folderName: String,
    val count: Int,
    val sortName: String = "",
) {

    /** 固定的文件夹 ID */
    object FolderIdDef {
        /**
         * These reserved values are plain Strings of the same type as folderId, so they can appear
         * wherever a folderId is expected.
         */
        const val RECYCLE_BIN = "RECYCLE_BIN"
        const val UNFILED = "UNFILED"
    }
}
