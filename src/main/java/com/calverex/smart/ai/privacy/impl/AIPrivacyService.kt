/*
 * Decides whether the current user has accepted an AI privacy agreement of a given type, and
 * reports the answer through callbacks. Both entry points reject a blank type or a missing uid at
 * once. Plain checks then go to a single background thread, while activity-bound checks run on the
 * main thread with the hosting FragmentActivity. Agreement flags are stored in preferences under
 * keys built from uid and type, and a uid-less legacy key still counts for the assistant. Waiting
 * AIPrivacyCallback listeners are drained together on the main thread after the uid and the host
 * are checked again.
 */
package com.calverex.smart.ai.privacy.impl

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.calverex.smart.ai.privacy.api.AIAgreementInfo
import com.calverex.smart.ai.privacy.api.AIPrivacyCallback
import com.calverex.smart.ai.privacy.api.AbsAIPrivacyService
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.thingmodule_annotation.ThingService
import java.util.concurrent.Executors
import unnamed.ActivityAgreementCallback
import unnamed.AgreementCallback
import unnamed.AgreementHandlers
import unnamed.AgreementStore
import unnamed.AssistantRegistry
import unnamed.CheckAgreementAsync
import unnamed.CheckAgreementInHost
import unnamed.CheckAgreementTask
import unnamed.InitAgreementTask
import unnamed.NotifyBlankType
import unnamed.NotifyBlankTypeInActivity
import unnamed.NotifyHostUnavailable
import unnamed.NotifyMissingUid
import unnamed.NotifyMissingUidInActivity

@ThingService
class AIPrivacyService : AbsAIPrivacyService() {

    internal val agreementStore = AgreementStore()
    internal val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One thread keeps tasks in submission order, so the InitAgreementTask queued in init runs
     * before any CheckAgreementTask.
     */
    internal val executor = Executors.newSingleThreadExecutor()
    private val requestedKeys = LinkedHashSet<String>()
    /**
     * Listeners waiting on one request. pendingType and pendingUid describe that request and are
     * reset together with this list in notifyCallbacks.
     */
    internal val callbacks = mutableListOf<AIPrivacyCallback>()
    internal var pendingType: String? = null
    internal var pendingUid: String? = null

    /**
     * Equals AGREE_FIELD_PREFIX alone, so it never collides with a built key, which always appends
     * _uid_type.
     */
    private val legacyAssistantCacheKey = "AI_PRIVACY_AGREE"

    init {
        executor.execute(InitAgreementTask(0))
    }

    override fun checkAgreement(
        type: String,
        callback: AgreementCallback
    ) {
        // Early failures also go through runOnMain, so callers get them on the main thread.
        if (type.isBlank()) {
            runOnMain(NotifyBlankType(callback))
            return
        }
        val uid = currentUid()
        if (uid == null) {
            runOnMain(NotifyMissingUid(callback, 0))
            return
        }
        executor.execute(CheckAgreementTask(this, uid, callback, type))
    }

    override fun checkAgreementInActivity(
        context: Context,
        type: String,
        callback: ActivityAgreementCallback
    ) {
        if (type.isBlank()) {
            runOnMain(NotifyBlankTypeInActivity(callback, 0))
            return
        }
        val uid = currentUid()
        if (uid == null) {
            runOnMain(NotifyMissingUidInActivity(callback))
            return
        }

        // Walk the wrapper chain to find the hosting FragmentActivity
        var host = context
        var activity: FragmentActivity? = null
        // A context that is not a ContextWrapper ends the walk with activity still null, and that
        // is reported as host unavailable.
        while (host is ContextWrapper) {
            if (host is FragmentActivity) {
                activity = host
                break
            }
            host = host.baseContext
        }
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            runOnMain(NotifyHostUnavailable(callback, 0))
            return
        }

        runOnMain(CheckAgreementInHost(this, type, uid, callback, activity))
    }

    private fun checkAgreementAsync(type: String, callback: AgreementCallback, refresh: Boolean) {
        runOnMain(CheckAgreementAsync(this, type, callback, refresh, null))
    }

    // True when the config is empty, or it is signed and the user has agreed locally
    internal fun needsAgreement(info: AIAgreementInfo?, type: String, uid: String): Boolean {
        val handler = AgreementHandlers.handler
        // Example: a config with a link and sign 1 returns false, the same config with sign 2
        // returns isAgreed(type, uid), and a null or empty config returns true.
        return (info == null || info.isEmptyConfig() || info.sign == AIAgreementInfo.SIGN_AGREED) &&
            (isInfoEmpty(info) || isAgreed(type, uid))
    }

    private fun isInfoEmpty(info: AIAgreementInfo?): Boolean {
        return info == null || info.isEmptyConfig()
    }

    private fun notifyCallbacks(success: Boolean, error: Throwable?) {
        // The list is copied, cleared and reset before any callback runs, so a callback that
        // registers again during onResult lands in the fresh list instead of being wiped.
        val callbacksSnapshot = callbacks.toList()
        callbacks.clear()
        pendingType = null
        pendingUid = null
        callbacksSnapshot.forEach { it.onResult(error, success) }
    }

    internal fun notifyOnHost(
        host: FragmentActivity,
        uid: String,
        success: Boolean,
        error: Throwable?
    ) {
        runOnMain {
            // The uid is checked before the host, so a user switch is reported even if the
            // activity is also gone. Either case fails every waiting callback.
            if (currentUid() != uid) {
                notifyCallbacks(false, IllegalStateException("user changed during agreement request"))
                return@runOnMain
            }
            if (host.isFinishing || host.isDestroyed) {
                notifyCallbacks(false, IllegalStateException("agreement host is unavailable"))
                return@runOnMain
            }
            notifyCallbacks(success, error)
        }
    }

    private fun runOnMain(action: () -> Unit) {
        // On the main thread the action runs before runOnMain returns. On any other thread it is
        // queued on mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }

    private fun isAgreed(type: String, uid: String): Boolean {
        val key = buildCacheKey(type, uid)
        val newKeyAgreed = PreferencesUtil.getBoolean(key, false)
        // When the per-user key is not set, only the assistant falls through, and only if its info
        // is enabled and the legacy flag is set. Every other type is not agreed.
        if (!newKeyAgreed) {
            // The assistant may still be covered by the legacy, uid-less cache key
            if (type != "ai_assistant") return false
            val config = AssistantRegistry.current ?: return false
            val info = config.info ?: return false
            if (!info.isEnabled) return false
            if (!PreferencesUtil.getBoolean(legacyAssistantCacheKey, false)) return false
        }
        // For the assistant, a confirmation read from config.store is cached in
        // config.confirmations under info id, uid and type, so later calls skip the read. Enabled
        // info counts as agreed even without a confirmation.
        if (type != "ai_assistant") return true
        val config = AssistantRegistry.current ?: return false
        val info = config.info ?: return false
        val confirmedKey = "confirmed_${info.id}_${uid}_$type"
        val confirmed = config.confirmations.getOrPut(confirmedKey) { config.store.read(confirmedKey) }
        return confirmed || info.isEnabled
    }

    internal fun saveAgreement(type: String, uid: String, agreed: Boolean) {
        val key = buildCacheKey(type, uid)
        PreferencesUtil.set(key, agreed)
        // The legacy flag is cleared only when the assistant info is enabled, whatever value of
        // agreed was just saved.
        if (type == "ai_assistant") {
            AssistantRegistry.current?.info?.let {
                if (it.isEnabled) {
                    PreferencesUtil.set(legacyAssistantCacheKey, false)
                }
            }
        }
    }

    companion object {
        private const val AGREE_FIELD_PREFIX = "AI_PRIVACY_AGREE"

        private fun buildCacheKey(type: String, uid: String): String {
            // Example: uid u1 and type ai_assistant give AI_PRIVACY_AGREE_u1_ai_assistant.
            return "${AGREE_FIELD_PREFIX}_${uid}_$type"
        }

        @JvmStatic
        internal fun currentUid(): String? {
            // Null when the SDK has no user instance or no user, and callers report that as a
            // missing uid.
            return ThingHomeSdk.getUserInstance()?.user?.uid
        }
    }
}
