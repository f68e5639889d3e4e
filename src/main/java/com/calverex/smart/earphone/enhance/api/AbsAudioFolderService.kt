/*
 * Abstract service contract for managing audio folders on a device: scanning, creating, renaming,
 * deleting files and moving files between folders. Each operation reports its outcome through the
 * FolderCallback passed to it. Folder changes go to listeners registered with
 * registerFolderChangeCallback, which stay attached until unregisterFolderChangeCallback is
 * called.
 */
package com.calverex.smart.earphone.enhance.api

import com.calverex.smart.earphone.enhance.api.listener.IFolderChangeCallback
import com.calverex.smart.plugin.tuniaudiodetectmanager.TUniAudioDetectManager.FolderCallback
import unnamed.BaseService

abstract class AbsAudioFolderService : BaseService() {

    abstract fun registerFolderChangeCallback(listener: IFolderChangeCallback)

    abstract fun unregisterFolderChangeCallback(listener: IFolderChangeCallback)

    abstract fun scanFolder(deviceId: String, callback: FolderCallback)

    abstract fun createFolder(folderName: String, listener: FolderCallback)

    /**
     * fileList is typed as List<*>, so each implementation decides which element types it accepts.
     */
    abstract fun deleteFiles(fileList: List<*>, listener: FolderCallback)

    abstract fun moveFilesToFolder(
        fileList: List<*>,
        destFolderId: String?,
        listener: FolderCallback
    )

    abstract fun renameFolder(folderId: String, newName: String, listener: FolderCallback)
}
