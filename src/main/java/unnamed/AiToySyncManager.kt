/*
 * The AI toy messages on the server: lists a relation's messages page by page and deletes records,
 * each through one Business request. A failed request throws with the server's error code and
 * message.
 */
package unnamed

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The scope argument is not stored. Each call suspends its own caller and launches nothing on a
 * scope.
 */
class AiToySyncManager(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
    /**
     * This one Business client sends every request this manager makes.
     */
    private val business = Business()

    /**
     * Returns the request's result untouched, typed Any. Page and size are posted exactly as
     * given.
     */
    suspend fun listMessages(deviceId: String, type: Int, relationId: String, page: Int, size: Int): Any? =
        request(ApiParams("m.ai.toy.message.list", "1.0").apply {
            putPostData("devId", deviceId)
            putPostData("type", type)
            putPostData("relationId", relationId)
            putPostData("page", page)
            putPostData("size", size)
        })

    suspend fun deleteRecords(deviceId: String, type: Int, relationId: String, records: ArrayList<*>): Any? =
        request(ApiParams("m.ai.toy.record.delete", "1.0").apply {
            putPostData("devId", deviceId)
            putPostData("type", type)
            putPostData("relationId", relationId)
            // The ids are sent as one comma-joined string of each element's toString, so [a1, b2]
            // becomes "a1,b2" and an empty list sends an empty string.
            putPostData("recordIds", records.joinToString(","))
        })

    /**
     * Turns the callback-based asyncRequest into a suspend call that resumes with the result or
     * throws IllegalStateException.
     */
    private suspend fun request(params: ApiParams): Any? = suspendCancellableCoroutine { continuation ->
        params.setSessionRequire(true)
        business.asyncRequest(params, Any::class.java, object : Business.ResultListener<Any> {
            override fun onSuccess(response: BusinessResponse?, result: Any?, apiName: String?) =
                continuation.resume(result)

            override fun onFailure(response: BusinessResponse?, result: Any?, apiName: String?) =
                continuation.resumeWithException(IllegalStateException("${response?.errorCode} ${response?.errorMsg}"))
        })
    }
}
