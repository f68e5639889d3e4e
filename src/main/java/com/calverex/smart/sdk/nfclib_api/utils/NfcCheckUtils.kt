/*
 * Reports the device's NFC status. With no adapter the result is NOT_SUPPORTED; otherwise a
 * missing NFC permission is checked before the adapter's switch, so DISABLED means permitted but
 * off.
 */
package com.calverex.smart.sdk.nfclib_api.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter

enum class NfcStatus { ENABLED, DISABLED, NOT_SUPPORTED, PERMISSION_DENIED }

object NfcCheckUtils {
    fun getNfcStatus(context: Context): NfcStatus {
        val adapter = NfcAdapter.getDefaultAdapter(context) ?: return NfcStatus.NOT_SUPPORTED
        return when {
            context.checkSelfPermission(Manifest.permission.NFC) != PackageManager.PERMISSION_GRANTED -> NfcStatus.PERMISSION_DENIED
            !adapter.isEnabled -> NfcStatus.DISABLED
            else -> NfcStatus.ENABLED
        }
    }
}
