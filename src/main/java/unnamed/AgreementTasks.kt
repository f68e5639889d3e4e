/*
 * Callbacks, stores and tasks of the AI privacy agreement check.
 */
package unnamed

import android.app.AlertDialog
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.calverex.smart.ai.privacy.api.AIAgreementInfo
import com.calverex.smart.ai.privacy.api.AIPrivacyCallback
import com.calverex.smart.ai.privacy.impl.AIPrivacyService
import com.calverex.smart.android.base.utils.PreferencesUtil

interface AgreementCallback : AIPrivacyCallback

interface ActivityAgreementCallback : AIPrivacyCallback

/** Stand-in for the agreement server's configs (the server can't be had here): agreement configs by type, as the server sent them; a type with none has no config. */
class AgreementStore {
    fun fetch(type: String): AIAgreementInfo? = CONFIGS[type]

    companion object {
        @JvmField
        val CONFIGS: MutableMap<String, AIAgreementInfo> = java.util.concurrent.ConcurrentHashMap()
    }
}

object AgreementHandlers {
    @JvmField
    val handler = Any()
}

/** The AI assistant's agreement: its info, and its confirmations, cached over a store. */
object AssistantRegistry {
    @Volatile
    @JvmStatic
    var current: AssistantConfig? = null

    class AssistantConfig(val info: AssistantInfo?) {
        val confirmations = java.util.concurrent.ConcurrentHashMap<String, Boolean>()
        val store = ConfirmationStore()
    }

    class AssistantInfo(val id: String, val isEnabled: Boolean)

    class ConfirmationStore {
        fun read(key: String) = PreferencesUtil.getBoolean(key, false)
    }
}

class InitAgreementTask(private val id: Int) : Runnable {
    override fun run() {
        Log.i("AIPrivacyService", "agreement check ready")
    }
}

/** Checks on the worker thread, then answers on the main thread. */
class CheckAgreementTask(
    private val service: AIPrivacyService,
    private val uid: String,
    private val callback: AgreementCallback,
    private val type: String
) : Runnable {
    override fun run() {
        val agreed = service.needsAgreement(service.agreementStore.fetch(type), type, uid)
        service.mainHandler.post { callback.onResult(null, agreed) }
    }
}

class CheckAgreementAsync(
    private val service: AIPrivacyService,
    private val type: String,
    private val callback: AgreementCallback,
    private val refresh: Boolean,
    private val extra: Any?
) : () -> Unit {
    override fun invoke() {
        val uid = AIPrivacyService.currentUid() ?: return callback.onResult(IllegalStateException("uid is missing"), false)
        service.executor.execute(CheckAgreementTask(service, uid, callback, type))
    }
}

/**
 * Answers at once when the agreement holds; otherwise asks the user in the host activity and
 * saves the answer. The callback waits with the others of the same request.
 */
class CheckAgreementInHost(
    private val service: AIPrivacyService,
    private val type: String,
    private val uid: String,
    private val callback: ActivityAgreementCallback,
    private val host: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        service.callbacks.add(callback)
        if (service.pendingType != null) return
        service.pendingType = type
        service.pendingUid = uid
        if (service.needsAgreement(service.agreementStore.fetch(type), type, uid)) {
            service.notifyOnHost(host, uid, true, null)
            return
        }
        AlertDialog.Builder(host)
            .setMessage(service.agreementStore.fetch(type)?.agreementDesc ?: type)
            .setPositiveButton(android.R.string.ok) { _, _ -> answer(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> answer(false) }
            .setOnCancelListener { answer(false) }
            .show()
    }

    private fun answer(agreed: Boolean) {
        if (agreed) service.saveAgreement(type, uid, true)
        service.notifyOnHost(host, uid, agreed, null)
    }
}

class NotifyBlankType(private val callback: AgreementCallback) : () -> Unit {
    override fun invoke() = callback.onResult(IllegalArgumentException("type is blank"), false)
}

class NotifyMissingUid(private val callback: AgreementCallback, private val id: Int) : () -> Unit {
    override fun invoke() = callback.onResult(IllegalStateException("uid is missing"), false)
}

class NotifyBlankTypeInActivity(private val callback: ActivityAgreementCallback, private val id: Int) : () -> Unit {
    override fun invoke() = callback.onResult(IllegalArgumentException("type is blank"), false)
}

class NotifyMissingUidInActivity(private val callback: ActivityAgreementCallback) : () -> Unit {
    override fun invoke() = callback.onResult(IllegalStateException("uid is missing"), false)
}

class NotifyHostUnavailable(private val callback: ActivityAgreementCallback, private val id: Int) : () -> Unit {
    override fun invoke() = callback.onResult(IllegalStateException("agreement host is unavailable"), false)
}
