/*
 * Runs one foreground NFC read at a time: startSession swaps in a new ReadSession, cancels any
 * previous one, and posts startReaderMode to the main handler. startReaderMode checks device
 * status, computes reader flags and enables reader mode. The tag callback reads and classifies the
 * card and ends the session with complete. Each session's AtomicReference moves exactly once from
 * ACTIVE to COMPLETED or CANCELLED, and whichever transition wins decides the single terminal
 * state. All callback deliveries and reader-mode teardown are posted to the main handler, so they
 * run in posting order.
 */
package com.calverex.smart.sdk.internal.nfc

import android.app.Activity
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.nfc.tech.NfcA
import android.nfc.tech.NfcF
import android.nfc.tech.NfcV
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.calverex.smart.sdk.nfclib_api.bean.PhysicalNfcCard
import com.calverex.smart.sdk.nfclib_api.bean.PhysicalNfcCardType
import com.calverex.smart.sdk.nfclib_api.bean.PhysicalNfcReadOptions
import com.calverex.smart.sdk.nfclib_api.bean.PhysicalNfcReadState
import com.calverex.smart.sdk.nfclib_api.bean.PhysicalNfcReaderCapability
import com.calverex.smart.sdk.nfclib_api.callback.Cancellable
import com.calverex.smart.sdk.nfclib_api.callback.StateCallback
import com.calverex.smart.sdk.nfclib_api.utils.NfcCheckUtils
import com.calverex.smart.sdk.nfclib_api.utils.NfcStatus

import java.util.concurrent.atomic.AtomicReference

/**
 * Foreground NFC adapter state machine.
 */
internal class PhysicalNfcCardReader(
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
) {

    private val currentSession = AtomicReference<ReadSession?>()

    /**
     * Reports the device's current NFC status together with the default allowed card types from
     * PhysicalNfcReadOptions, not the set derived from this class's reader flags.
     */
    fun getReaderCapability(context: Context): PhysicalNfcReaderCapability {
        return PhysicalNfcReaderCapability(
            status = NfcCheckUtils.getNfcStatus(context),
            supportedCardTypes = PhysicalNfcReadOptions.DEFAULT_ALLOWED_CARD_TYPES
        )
    }

    fun startSession(
        activity: Activity,
        options: PhysicalNfcReadOptions,
        callback: StateCallback<PhysicalNfcReadState>
    ): Cancellable {
        val session = ReadSession(activity, options, callback)
        // Only one session is tracked. The displaced session's cancel posts its teardown before
        // start posts the new startReaderMode, so FIFO order on the main handler disables the old
        // reader mode before the new one is enabled.
        currentSession.getAndSet(session)?.cancel()
        session.start()
        return session
    }

    /**
     * Used for intermediate states only. These are dropped once the session is cancelled but still
     * delivered after completion, so a Reading posted before complete arrives ahead of the final
     * result.
     */
    private fun deliverState(session: ReadSession, state: PhysicalNfcReadState) {
        if (session.sessionState.get() != SessionState.CANCELLED) {
            session.callback.onStateChanged(state)
        }
    }

    /**
     * Terminal deliveries bypass deliverState, so the cancel failure always reaches the callback
     * after reader mode is switched off.
     */
    private fun cancelSession(session: ReadSession) {
        session.disableReaderMode()
        session.callback.onStateChanged(
            createFailure(
                30009,
                "NFC reader session was cancelled"
            )
        )
    }

    private fun finishSession(session: ReadSession, state: PhysicalNfcReadState) {
        session.disableReaderMode()
        session.callback.onStateChanged(state)
    }

    private fun startReaderMode(session: ReadSession) {
        // The session may have been cancelled or completed between start posting this runnable and
        // the main looper running it.
        if (session.sessionState.get() != SessionState.ACTIVE) {
            return
        }

        when (NfcCheckUtils.getNfcStatus(session.activity)) {
            NfcStatus.NOT_SUPPORTED -> {
                session.complete(
                    createFailure(
                        30001,
                        "NFC is not supported"
                    )
                )
                return
            }
            NfcStatus.DISABLED -> {
                session.complete(
                    createFailure(
                        30002,
                        "NFC is disabled"
                    )
                )
                return
            }
            NfcStatus.PERMISSION_DENIED -> {
                session.complete(
                    createFailure(
                        30003,
                        "NFC permission is missing"
                    )
                )
                return
            }
            else -> Unit
        }

        // This is a second guard after the status check, because a null adapter also means reading
        // is impossible.
        val adapter = NfcAdapter.getDefaultAdapter(session.activity)
        if (adapter == null) {
            session.complete(
                createFailure(
                    30001,
                    "NFC is not supported"
                )
            )
            return
        }
        session.nfcAdapter = adapter
        val readerFlags = computeReaderFlags(session.options.allowedCardTypes)
        // The result equals the base flags only when no allowed type maps to a technology flag,
        // for example an empty allowedCardTypes set.
        if (readerFlags == noCardTypeFlags) {
            session.complete(
                createFailure(
                    30004,
                    "No supported card type was requested"
                )
            )
            return
        }
        // For example, a requested delay of 50 becomes 100 and 10000 becomes 5000.
        val presenceDelayMs = session.options.presenceCheckDelayMs
            .coerceIn(minPresenceDelayMs, maxPresenceDelayMs)
        val readerExtras = Bundle().apply {
            putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, presenceDelayMs)
        }

        try {
            adapter.enableReaderMode(
                session.activity,
                { tag -> session.onTagDiscovered(tag) },
                readerFlags,
                readerExtras
            )
            // This is set before the state check so that a finish or cancel handler already queued
            // on the main thread still turns reader mode off.
            session.readerModeEnabled = true
            // A cancel or complete from another thread may have won while reader mode was being
            // enabled. In that case no timeout is scheduled and no WaitingForCard is sent.
            if (session.sessionState.get() != SessionState.ACTIVE) {
                return
            }
            // The timeout only starts once reader mode is actually on. complete and cancel remove
            // it, so it fires at most once, 60 seconds later.
            mainHandler.postDelayed(session.timeoutRunnable, sessionTimeoutMs)
            session.notifyState(PhysicalNfcReadState.WaitingForCard)
        } catch (error: Exception) {
            session.complete(
                createFailure(
                    30007,
                    error.message ?: "Failed to start NFC Reader Mode"
                )
            )
        }
    }

    /**
     * Inner class so that it can reach mainHandler, currentSession and the outer delivery helpers.
     * It is returned to callers as their Cancellable.
     */
    private inner class ReadSession(
        val activity: Activity,
        val options: PhysicalNfcReadOptions,
        val callback: StateCallback<PhysicalNfcReadState>
    ) : Cancellable {

        val sessionState = AtomicReference(SessionState.ACTIVE)
        var nfcAdapter: NfcAdapter? = null
        var readerModeEnabled = false

        /**
         * Goes through complete, so if the session already ended, the compare-and-set fails and
         * the timeout does nothing.
         */
        val timeoutRunnable = Runnable {
            complete(
                createFailure(
                    30008,
                    "NFC reader session timed out"
                )
            )
        }

        override fun cancel() {
            // The compare-and-set fails only when the state is no longer ACTIVE, so the loop exits
            // on its second check. A session already completed is therefore never reported as
            // cancelled.
            while (true) {
                if (sessionState.compareAndSet(SessionState.ACTIVE, SessionState.CANCELLED)) {
                    mainHandler.removeCallbacks(timeoutRunnable)
                    // Clears the tracker only if it still points at this session, so a newer
                    // session installed by startSession is left in place.
                    currentSession.compareAndSet(this, null)
                    mainHandler.post { cancelSession(this) }
                    return
                }
                if (sessionState.get() != SessionState.ACTIVE) {
                    return
                }
            }
        }

        fun start() {
            mainHandler.post { startReaderMode(this) }
        }

        fun disableReaderMode() {
            if (!readerModeEnabled) {
                return
            }
            // Errors from disabling, such as an activity that is already gone, are swallowed so
            // that the terminal callback still follows.
            runCatching { nfcAdapter?.disableReaderMode(activity) }
            readerModeEnabled = false
        }

        fun notifyState(state: PhysicalNfcReadState) {
            mainHandler.post { deliverState(this, state) }
        }

        /**
         * Invoked from the reader-mode callback, which need not be on the main thread. This is why
         * state changes go through atomics and posts.
         */
        fun onTagDiscovered(tag: Tag) {
            if (sessionState.get() != SessionState.ACTIVE) {
                return
            }
            notifyState(PhysicalNfcReadState.Reading)
            complete(
                try {
                    readCard(tag)
                } catch (error: Exception) {
                    createFailure(
                        30005,
                        error.message ?: "Failed to read the NFC card identifier"
                    )
                }
            )
        }

        /**
         * Checks run in order: card type, identifier presence, identifier length, random-ID
         * policy, then byte-order normalization. The first failing check decides the error.
         */
        private fun readCard(tag: Tag): PhysicalNfcReadState {
            val techList = tag.techList.orEmpty().toList()
            val cardType = detectCardType(techList)
            // A detected type still fails if the caller did not allow it. For example, an ISO15693
            // tag is rejected when only MIFARE types are allowed.
            if (
                cardType == PhysicalNfcCardType.UNSUPPORTED ||
                !options.allowedCardTypes.contains(cardType)
            ) {
                return createFailure(
                    30004,
                    "Unsupported NFC card type: $cardType"
                )
            }

            // Works on a copy of the identifier, and a missing identifier is treated like an empty
            // one.
            val rawId = tag.id?.copyOf() ?: ByteArray(0)
            if (rawId.isEmpty()) {
                return createFailure(
                    30005,
                    "The NFC card did not expose an identifier"
                )
            }
            // For example, a 4-byte or 7-byte identifier passes, while a 10-byte one fails here.
            if (rawId.size > 8) {
                return createFailure(
                    30005,
                    "The NFC card identifier exceeds the 8-byte limit"
                )
            }

            val randomId = PhysicalNfcCardIdNormalizer.isRandomId(rawId, cardType)
            if (options.rejectKnownRandomIds && randomId) {
                return createFailure(
                    30006,
                    "The NFC card uses a random identifier"
                )
            }

            // A null result from the normalizer becomes a read failure rather than an exception.
            val normalized = PhysicalNfcCardIdNormalizer.normalize(rawId, cardType)
                ?: return createFailure(
                    30005,
                    "The NFC card identifier byte order could not be determined"
                )

            // ATQA and SAK exist only for NfcA tags. Any lookup failure yields null fields instead
            // of failing the read.
            val nfcA = runCatching { NfcA.get(tag) }.getOrNull()
            return PhysicalNfcReadState.Success(
                PhysicalNfcCard(
                    normalizedUidHex = normalized.normalizedId,
                    rawIdHex = rawId.joinToString("") { "%02X".format(it.toInt() and 0xFF) },
                    rawByteOrder = normalized.byteOrder,
                    cardType = cardType,
                    techList = techList,
                    isCompleteUid = !randomId,
                    atqa = runCatching { nfcA?.atqa?.copyOf() }.getOrNull(),
                    sak = runCatching { nfcA?.sak?.toInt()?.and(0xFF) }.getOrNull()
                )
            )
        }

        /**
         * Called by the tag callback, the timeout and startReaderMode's failure paths. Only the
         * first caller wins the transition to COMPLETED, and later results are discarded.
         */
        fun complete(state: PhysicalNfcReadState) {
            while (true) {
                if (sessionState.compareAndSet(SessionState.ACTIVE, SessionState.COMPLETED)) {
                    mainHandler.removeCallbacks(timeoutRunnable)
                    currentSession.compareAndSet(this, null)
                    mainHandler.post { finishSession(this, state) }
                    return
                }
                if (sessionState.get() != SessionState.ACTIVE) {
                    return
                }
            }
        }

    }

    private enum class SessionState {
        ACTIVE,
        COMPLETED,
        CANCELLED
    }

    companion object {
        /**
         * The first match wins, so specific technologies are checked before plain NfcA, which
         * MIFARE tags also list. For example, [NfcA, MifareClassic] yields MIFARE_CLASSIC, and
         * [NfcA, IsoDep] yields ISO14443_4A.
         */
        private fun detectCardType(techList: List<String>): PhysicalNfcCardType {
            return when {
                techList.contains(MifareClassic::class.java.name) -> PhysicalNfcCardType.MIFARE_CLASSIC
                techList.contains(MifareUltralight::class.java.name) -> PhysicalNfcCardType.MIFARE_ULTRALIGHT
                techList.contains(NfcV::class.java.name) -> PhysicalNfcCardType.ISO15693
                techList.contains(NfcF::class.java.name) -> PhysicalNfcCardType.FELICA
                techList.contains(NfcA::class.java.name) &&
                    techList.contains(IsoDep::class.java.name) -> PhysicalNfcCardType.ISO14443_4A
                techList.contains(NfcA::class.java.name) -> PhysicalNfcCardType.ISO14443_A
                else -> PhysicalNfcCardType.UNSUPPORTED
            }
        }

        private fun createFailure(
            errorCode: Int,
            message: String
        ): PhysicalNfcReadState.Failure {
            return PhysicalNfcReadState.Failure(
                errorCode = errorCode,
                errorMessage = message
            )
        }

        /**
         * Every type here is read through NFC-A polling, so any one of them being allowed enables
         * FLAG_READER_NFC_A.
         */
        private val supportedCardTypes = setOf(
            PhysicalNfcCardType.MIFARE_CLASSIC,
            PhysicalNfcCardType.MIFARE_ULTRALIGHT,
            PhysicalNfcCardType.ISO14443_A,
            PhysicalNfcCardType.ISO14443_4A
        )
        private const val sessionTimeoutMs = 60_000L
        private const val minPresenceDelayMs = 100
        private const val maxPresenceDelayMs = 5_000

        // Base flags without any card technology selected.
        private const val noCardTypeFlags =
            NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or
                NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS

        private fun computeReaderFlags(
            allowedCardTypes: Set<PhysicalNfcCardType>
        ): Int {
            // Starts from the same base as noCardTypeFlags. For example, {ISO15693} gives base or
            // NFC_V, and {MIFARE_CLASSIC, FELICA} gives base or NFC_A or NFC_F.
            var flags =
                NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or
                    NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS
            if (allowedCardTypes.any(supportedCardTypes::contains)) {
                flags = flags or NfcAdapter.FLAG_READER_NFC_A
            }
            if (allowedCardTypes.contains(PhysicalNfcCardType.ISO15693)) {
                flags = flags or NfcAdapter.FLAG_READER_NFC_V
            }
            if (allowedCardTypes.contains(PhysicalNfcCardType.FELICA)) {
                flags = flags or NfcAdapter.FLAG_READER_NFC_F
            }
            return flags
        }
    }
}
