/*
 * Stand-in for the AI toy message server sync (the cloud message service is not available here):
 * keeps each signed-in user's server-side messages per device, type and relation in this process,
 * pages through them and deletes them by id. Every call needs a signed-in user.
 */
package unnamed

import com.calverex.smart.home.sdk.ThingHomeSdk
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope

class AiToySyncManager(private val scope: CoroutineScope) {

    /** Page `page` (from 1) of `size` messages, oldest first. */
    suspend fun listMessages(deviceId: String, type: Int, relationId: String, page: Int, size: Int): List<Map<String, Any?>> =
        messagesOf(deviceId, type, relationId).drop((page - 1) * size).take(size)

    /** Deletes the messages whose id is listed; returns the ids deleted. */
    suspend fun deleteRecords(deviceId: String, type: Int, relationId: String, records: ArrayList<*>): List<String> {
        val ids = records.map { it.toString() }
        val messages = messagesOf(deviceId, type, relationId)
        val deleted = messages.filter { it["id"] in ids }
        messages.removeAll(deleted)
        return deleted.map { it["id"].toString() }
    }

    private fun messagesOf(deviceId: String, type: Int, relationId: String): MutableList<Map<String, Any?>> {
        val uid = ThingHomeSdk.getUserInstance().user?.uid ?: throw IllegalStateException("not signed in")
        return messages.getOrPut("$uid|$deviceId|$type|$relationId") { CopyOnWriteArrayList() }
    }

    companion object {
        /** The server's messages by user, device, type and relation. */
        val messages = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    }
}
