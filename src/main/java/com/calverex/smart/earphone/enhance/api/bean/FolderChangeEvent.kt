/*
 * Folder change notice holding a type string, the affected folder IDs and an optional folder name.
 */
package com.calverex.smart.earphone.enhance.api.bean

import androidx.annotation.Keep

@Keep
data class FolderChangeEvent(
    val type: String,
    val folderIds: List<String>,
    val folderName: String? = null,
)
