/*
 * The replies of the folder requests: each tells the folder-change callbacks, then the caller.
 */
package unnamed

import com.calverex.smart.ai.audio.sync.bean.FolderVO
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.earphone.enhance.api.bean.FolderChangeEvent

/**
 * type labels the event; folderId and folderName fill it when the reply gives no FolderVO id.
 */
open class FolderListener<T>(
    private val adapter: CallbackAdapter,
    private val type: String,
    private val folderId: String?,
    private val folderName: String?
) : Business.ResultListener<T> {
    /**
     * Failures skip the change callbacks and go straight to the adapter.
     */
    override fun onFailure(response: BusinessResponse?, result: T?, apiName: String?) =
        adapter.onFailure(response, result, apiName)

    override fun onSuccess(response: BusinessResponse?, result: T?, apiName: String?) {
        // A FolderVO reply's id wins over the given one; add passes null, so its event lists the
        // new folder's id, or an empty list if that is null too.
        val id = (result as? FolderVO)?.folderId ?: folderId
        // The callbacks are told before the caller, so they see the change first.
        FolderChangeCallbacks.notify(FolderChangeEvent(type, listOfNotNull(id), folderName))
        adapter.onSuccess(response, result, apiName)
    }
}

class AddFolderListener(adapter: CallbackAdapter, name: String) :
    FolderListener<FolderVO>(adapter, "add", null, name)

/**
 * A delete replies with a Boolean, so its event uses the passed folderId and a null name.
 */
class DeleteFolderListener(adapter: CallbackAdapter, folderId: String) :
    FolderListener<Boolean>(adapter, "delete", folderId, null)

class RenameFolderListener(name: String, folderId: String, adapter: CallbackAdapter) :
    FolderListener<FolderVO>(adapter, "rename", folderId, name)
