/*
 * Implements the audio folder service by turning each call into either a cloud API request sent
 * through AudioFolderModule.business or a task launched on AudioFolderModule.scope. Every caller's
 * callback is first wrapped in a CallbackAdapter. The results of API requests go through a
 * listener for that operation, which gets the wrapped callback and the relevant id or name. Folder
 * change callbacks live in the shared FolderChangeCallbacks.callbacks collection, so registering
 * or removing one affects every user of that collection.
 */
package com.calverex.smart.earphone.enhance

import com.calverex.smart.ai.audio.sync.bean.FolderVO
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.ThingApiParams
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.earphone.enhance.api.AbsAudioFolderService
import com.calverex.smart.earphone.enhance.api.bean.FolderCountItem
import com.calverex.smart.earphone.enhance.api.listener.IFolderChangeCallback
import com.calverex.smart.plugin.tuniaudiodetectmanager.TUniAudioDetectManager
import com.calverex.smart.thingmodule_annotation.ThingService

import unnamed.AddFolderListener
import unnamed.ApiParamsFactory
import unnamed.AudioFolderModule
import unnamed.CallbackAdapter
import unnamed.CoroutineLauncher
import unnamed.DeleteFolderListener
import unnamed.ErrorCode
import unnamed.FolderChangeCallbacks
import unnamed.MoveRecordsTask
import unnamed.RenameFolderListener
import unnamed.RestoreRecordsTask

@ThingService
class AudioFolderServiceImpl : AbsAudioFolderService() {
    /**
     * Sends the folder add API with folderName as its post value and parses the reply as a
     * FolderVO through AddFolderListener.
     */
    override fun createFolder(
        folderName: String,
        callback: TUniAudioDetectManager.FolderCallback
    ) {
        val business = AudioFolderModule.business
        val wrappedCallback = CallbackAdapter(callback)
        val listener = AddFolderListener(wrappedCallback, folderName)
        val params = ApiParamsFactory.create("m.wearable.audio.folder.add", "1.0", "folderName", folderName, true)
        business.asyncRequest(params, FolderVO::class.java, listener)
    }

    /**
     * The shared collection keeps a reference to the callback until unregisterFolderChangeCallback
     * removes that same instance.
     */
    override fun registerFolderChangeCallback(callback: IFolderChangeCallback) {
        FolderChangeCallbacks.callbacks.add(callback)
    }

    /**
     * Sends the folder delete API with folderId and passes the Boolean result to
     * DeleteFolderListener.
     */
    fun deleteFolder(
        folderId: String,
        callback: TUniAudioDetectManager.FolderCallback
    ) {
        val business = AudioFolderModule.business
        val wrappedCallback = CallbackAdapter(callback)
        val listener = DeleteFolderListener(wrappedCallback, folderId)
        
        val params = ApiParamsFactory.create("m.wearable.audio.folder.delete", "1.0", "folderId", folderId, true)
        business.asyncRequest(params, Boolean::class.java, listener)
    }

    /**
     * Sends no request itself: MoveRecordsTask gets the ids, the wrapped callback and the
     * folderId, which may be null, and does the work on the module scope.
     */
    override fun moveFilesToFolder(
        recordIds: List<*>,
        folderId: String?,
        callback: TUniAudioDetectManager.FolderCallback
    ) {
        val wrappedCallback = CallbackAdapter(callback)
        // Runs the move task on the module's scope
        CoroutineLauncher.launch(AudioFolderModule.scope, null, null, MoveRecordsTask(recordIds.filterIsInstance<String>(), wrappedCallback, folderId, null), 3)
    }

    override fun unregisterFolderChangeCallback(callback: IFolderChangeCallback) {
        FolderChangeCallbacks.callbacks.remove(callback)
    }

    override fun renameFolder(
        folderId: String,
        newName: String,
        callback: TUniAudioDetectManager.FolderCallback
    ) {
        val business = AudioFolderModule.business
        val wrappedCallback = CallbackAdapter(callback)
        // Trimming first means the listener and the request both get the same name, so "  Work "
        // is sent and reported as "Work".
        val trimmedName = newName.trim()
        val listener = RenameFolderListener(trimmedName, folderId, wrappedCallback)
        
        // Unlike the requests that carry one field, this one has two post fields, folderId and
        // trimmedName, and it requires a session.
        val params: ThingApiParams = ApiParams(
            "m.wearable.audio.folder.rename",
            "1.0"
        ).apply {
            setSessionRequire(true)
            putPostData("folderId", folderId)
            putPostData("folderName", trimmedName)
        }
        business.asyncRequest(params, FolderVO::class.java, listener)
    }

    /** Lists the folders of the device. */
    override fun scanFolder(deviceId: String, callback: TUniAudioDetectManager.FolderCallback) {
        val params = ApiParamsFactory.create("m.wearable.audio.folder.list", "1.0", "devId", deviceId, true)
        AudioFolderModule.business.asyncRequest(params, Any::class.java, CallbackAdapter(callback))
    }

    /** Deleted files go to the recycle bin, from where restoreFromRecycleBin takes them back. */
    override fun deleteFiles(fileList: List<*>, callback: TUniAudioDetectManager.FolderCallback) =
        moveFilesToFolder(fileList, FolderCountItem.FolderIdDef.RECYCLE_BIN, callback)

    fun restoreFromRecycleBin(
        recordIds: List<String>,
        callback: TUniAudioDetectManager.FolderCallback
    ) {
        val wrappedCallback = CallbackAdapter(callback)
        
        // An empty list fails at once through the wrapped callback with a BusinessResponse and
        // null extra arguments, and no task is launched.
        if (recordIds.isEmpty()) {
            L.e("AIBUDS_CLOUD_SYNC_AudioFolderWriteManager", "restoreFromRecycleBin: empty recordIds")
            val response = BusinessResponse().apply {
                errorCode = ErrorCode.MOVE_COUNT_LIMIT.codeStr()
                errorMsg = "Restore recordIds is empty"
            }
            wrappedCallback.onFailure(response, null, null)
            return
        }

        // Runs the restore task on the module's scope
        CoroutineLauncher.launch(AudioFolderModule.scope, null, null, RestoreRecordsTask(recordIds, wrappedCallback, null), 3)
    }
}
