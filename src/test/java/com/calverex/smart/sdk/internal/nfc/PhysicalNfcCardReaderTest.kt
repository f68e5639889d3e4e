/*
 * Runs PhysicalNfcCardReader sessions against Robolectric's NFC adapter shadow. setUp grants the
 * NFC permission, declares the NFC feature and enables the adapter for a fresh activity. start
 * opens a session that appends every reported state to one list, and tap delivers a mock tag and
 * runs the main looper. That list spans all sessions in a test, so codes yields the failure codes
 * of every session in the order they occurred.
 */
package com.calverex.smart.sdk.internal.nfc

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import com.calverex.smart.sdk.nfclib_api.bean.PhysicalNfcCardType
import com.calverex.smart.sdk.nfclib_api.bean.PhysicalNfcReadOptions
import com.calverex.smart.sdk.nfclib_api.bean.PhysicalNfcReadState
import com.calverex.smart.sdk.nfclib_api.bean.PhysicalNfcReadState.Reading
import com.calverex.smart.sdk.nfclib_api.bean.PhysicalNfcReadState.WaitingForCard
import com.calverex.smart.sdk.nfclib_api.callback.Cancellable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

@RunWith(RobolectricTestRunner::class)
class PhysicalNfcCardReaderTest {
    private val states = mutableListOf<PhysicalNfcReadState>()
    private lateinit var activity: Activity
    private lateinit var adapter: ShadowNfcAdapter

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.NFC)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        adapter = shadowOf(NfcAdapter.getDefaultAdapter(activity)).apply { setEnabled(true) }
    }

    private fun start(types: Set<PhysicalNfcCardType> = PhysicalNfcReadOptions.DEFAULT_ALLOWED_CARD_TYPES): Cancellable =
        PhysicalNfcCardReader().startSession(activity, PhysicalNfcReadOptions(types)) { states += it }.also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Tech ids: 1 NFC_A, 5 NFC_V, 8 MIFARE_CLASSIC.
    private fun tap(id: ByteArray, vararg techs: Int) {
        // createMockTag takes one extras bundle per tech, so an empty bundle is made for each.
        adapter.dispatchTagDiscovered(Tag.createMockTag(id, techs, Array(techs.size) { Bundle() }, 0L))
        idle()
    }

    private fun codes() = states.filterIsInstance<PhysicalNfcReadState.Failure>().map { it.errorCode }

    @Test
    fun readsMifareClassicUidThenLeavesReaderMode() {
        start()
        tap(byteArrayOf(0x04, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66), 1, 8)
        // A successful read reports waiting, then reading, then success.
        assertEquals(listOf(WaitingForCard, Reading), states.dropLast(1))
        val card = (states.last() as PhysicalNfcReadState.Success).card
        // The seven UID bytes come back as fourteen hex digits with no separators, and the tag
        // with techs 1 and 8 is typed as MIFARE Classic.
        assertEquals("04112233445566" to PhysicalNfcCardType.MIFARE_CLASSIC, card.normalizedUidHex to card.cardType)
        assertFalse(adapter.isInReaderMode)
    }

    @Test
    fun rejectsRandomIdsAndTypesNotAllowed() {
        start()
        tap(byteArrayOf(0x08, 0x01, 0x02, 0x03), 1)
        // The second session allows only MIFARE Classic, so the NFC_V tag in the next tap is not
        // an allowed type; the codes follow tap order.
        start(setOf(PhysicalNfcCardType.MIFARE_CLASSIC))
        tap(byteArrayOf(0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0xE0.toByte()), 5)
        assertEquals(listOf(30006, 30004), codes())
    }

    @Test
    fun cancelEndsOnceAndDisabledNfcFails() {
        val session = start()
        session.cancel()
        // The second cancel adds no state: the list below holds one failure from the cancel and
        // one from starting with NFC disabled.
        session.cancel()
        idle()
        assertFalse(adapter.isInReaderMode)
        adapter.setEnabled(false)
        start()
        assertEquals(listOf(30009, 30002), codes())
    }
}
