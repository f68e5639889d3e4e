package com.calverex.smart.personal.customer.service

import com.calverex.smart.SmartApplication
import com.calverex.smart.android.base.mmkv.util.GlobalMMKVManager
import com.calverex.smart.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The logout flow clears the customer-help token and keeps the rest of the global store. */
@RunWith(RobolectricTestRunner::class)
class LogoutPipeLineTest {
    @Test
    fun logoutRemovesTheHelpToken() {
        val store = MMKV.mmkvWithID("thing_global")
        store.encode("AIHELP_TOKEN", "t1")
        store.encode("other", "kept")
        SmartApplication.logout()
        assertFalse(store.containsKey("AIHELP_TOKEN"))
        assertEquals("kept", store.decodeString("other", null))
        // a second logout with nothing stored is harmless
        GlobalMMKVManager.getMMKVManager().remove("AIHELP_TOKEN")
    }
}
