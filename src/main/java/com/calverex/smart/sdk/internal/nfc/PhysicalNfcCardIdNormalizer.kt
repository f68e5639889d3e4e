package com.calverex.smart.sdk.internal.nfc

import com.calverex.smart.sdk.nfclib_api.bean.PhysicalNfcByteOrder
import com.calverex.smart.sdk.nfclib_api.bean.PhysicalNfcCardType

/** Turns a tag's raw identifier into the card's UID as an upper-case hex string, most significant byte first. */
internal object PhysicalNfcCardIdNormalizer {

    class NormalizedId(val normalizedId: String, val byteOrder: PhysicalNfcByteOrder)

    /** ISO 14443-3 type A: a 4-byte UID starting with 0x08 is drawn anew on each activation. */
    fun isRandomId(rawId: ByteArray, type: PhysicalNfcCardType): Boolean =
        type != PhysicalNfcCardType.ISO15693 && type != PhysicalNfcCardType.FELICA &&
            rawId.size == 4 && rawId[0] == 0x08.toByte()

    /** NfcV (ISO 15693) reports its UID least significant byte first; the other types most significant first. */
    fun normalize(rawId: ByteArray, type: PhysicalNfcCardType): NormalizedId? {
        if (type == PhysicalNfcCardType.UNSUPPORTED) return null
        val order = if (type == PhysicalNfcCardType.ISO15693) PhysicalNfcByteOrder.LSB_FIRST else PhysicalNfcByteOrder.MSB_FIRST
        val bytes = if (order == PhysicalNfcByteOrder.LSB_FIRST) rawId.reversedArray() else rawId
        return NormalizedId(bytes.joinToString("") { "%02X".format(it) }, order)
    }
}
