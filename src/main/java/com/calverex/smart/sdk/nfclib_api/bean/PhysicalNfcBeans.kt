/*
 * Types that describe reading a physical NFC card: the card kinds, the order of the raw ID bytes,
 * the read options, the states a read can report, the card that was read and what the reader
 * supports. A Success state carries a PhysicalNfcCard, and a Failure state carries a code and a
 * message.
 */
package com.calverex.smart.sdk.nfclib_api.bean

import com.calverex.smart.sdk.nfclib_api.utils.NfcStatus

enum class PhysicalNfcCardType { MIFARE_CLASSIC, MIFARE_ULTRALIGHT, ISO15693, FELICA, ISO14443_4A, ISO14443_A, UNSUPPORTED }

/** Order of the raw identifier bytes as the tag reported them. */
enum class PhysicalNfcByteOrder { MSB_FIRST, LSB_FIRST }

class PhysicalNfcReadOptions(
    val allowedCardTypes: Set<PhysicalNfcCardType> = DEFAULT_ALLOWED_CARD_TYPES,
    val presenceCheckDelayMs: Int = 250,
    val rejectKnownRandomIds: Boolean = true
) {
    companion object {
        @JvmField
        val DEFAULT_ALLOWED_CARD_TYPES: Set<PhysicalNfcCardType> = PhysicalNfcCardType.values().toSet() - PhysicalNfcCardType.UNSUPPORTED
    }
}

sealed class PhysicalNfcReadState {
    object WaitingForCard : PhysicalNfcReadState()
    object Reading : PhysicalNfcReadState()
    data class Success(val card: PhysicalNfcCard) : PhysicalNfcReadState()
    data class Failure(val errorCode: Int, val errorMessage: String) : PhysicalNfcReadState()
}

class PhysicalNfcCard(
    val normalizedUidHex: String,
    val rawIdHex: String,
    val rawByteOrder: PhysicalNfcByteOrder,
    val cardType: PhysicalNfcCardType,
    val techList: List<String>,
    val isCompleteUid: Boolean,
    val atqa: ByteArray?,
    val sak: Int?
)

class PhysicalNfcReaderCapability(val status: NfcStatus, val supportedCardTypes: Set<PhysicalNfcCardType>)
