/*
 * A folder as the cloud returns it.
 */
package com.calverex.smart.ai.audio.sync.bean

class FolderVO {
    var folderId: String? = null
    var folderName: String? = null
}
