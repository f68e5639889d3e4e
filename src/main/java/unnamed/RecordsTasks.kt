/*
 * The record requests that the audio-folder service runs on its module scope.
 */
package unnamed

import com.calverex.smart.android.base.ApiParams
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Posts a move of recordIds into folderId; the reply goes through a FolderListener built from the
 * adapter, "move" and the folder id.
 */
class MoveRecordsTask(
    private val recordIds: List<String>,
    private val adapter: CallbackAdapter,
    private val folderId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope) {
        // A session is required; ids are posted joined by commas, so ["a","b"] becomes "a,b" and
        // an empty list posts an empty string.
        val params = ApiParams("m.wearable.audio.record.move", "1.0").apply {
            setSessionRequire(true)
            putPostData("recordIds", recordIds.joinToString(","))
            // With a null folderId, no folderId field is posted.
            folderId?.let { putPostData("folderId", it) }
        }
        AudioFolderModule.business.asyncRequest(params, Any::class.java, FolderListener(adapter, "move", folderId, null))
    }
}

/**
 * Like MoveRecordsTask but with no folder; the reply goes straight to adapter rather than through
 * a FolderListener.
 */
class RestoreRecordsTask(
    private val recordIds: List<String>,
    private val adapter: CallbackAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope) {
        val params = ApiParams("m.wearable.audio.record.restore", "1.0").apply {
            setSessionRequire(true)
            putPostData("recordIds", recordIds.joinToString(","))
        }
        AudioFolderModule.business.asyncRequest(params, Any::class.java, adapter)
    }
}
