/*
 * Tests the AI privacy agreement check through the service the locator returns for
 * AbsAIPrivacyService. Each case sets shared state (the signed-in user, the agreement config map,
 * the assistant registry and stored preference flags), then calls the check and waits for its
 * callback. The reset method clears the user, configs and assistant after each test. Results are
 * recorded as the error message or the agreed flag as text, so one string list compares both
 * outcomes.
 */
package com.calverex.smart.ai.privacy

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.calverex.smart.ai.privacy.api.AIAgreementInfo
import com.calverex.smart.ai.privacy.api.AbsAIPrivacyService
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.ThingHomeSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.ActivityAgreementCallback
import unnamed.AgreementCallback
import unnamed.AgreementStore
import unnamed.AssistantRegistry
import unnamed.ServiceLocator

/** The AI privacy agreement check, found as its abstract service. */
@RunWith(RobolectricTestRunner::class)
class AIPrivacyServiceTest {
    private val service = ServiceLocator.findService(AbsAIPrivacyService::class.java.name) as AbsAIPrivacyService
    private val results = mutableListOf<String>()
    /**
     * One object serves both callback interfaces; an error becomes its message, otherwise the
     * agreed flag becomes "true" or "false".
     */
    private val callback = object : AgreementCallback, ActivityAgreementCallback {
        override fun onResult(error: Throwable?, agreed: Boolean) {
            results += error?.message ?: agreed.toString()
        }
    }

    @After
    fun reset() {
        ThingHomeSdk.getUserInstance().user = null
        AgreementStore.CONFIGS.clear()
        AssistantRegistry.current = null
    }

    private fun signIn() {
        ThingHomeSdk.getUserInstance().user = User().apply { uid = "u1" }
    }

    /**
     * Runs one check and idles the main looper for up to 5 s until a result arrives. single()
     * fails the test if no result, or more than one, was recorded.
     */
    private fun check(type: String): String {
        results.clear()
        service.checkAgreement(type, callback)
        val deadline = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        return results.single()
    }

    @Test
    fun checkAnswersByConfigAndTheUsersFlag() {
        // A blank type fails before the user is looked at, and with no signed-in user the next
        // failure is the missing uid.
        assertEquals("type is blank", check(" "))
        assertEquals("uid is missing", check("ai_scene"))
        signIn()
        // With no config for the type, a signed-in user counts as agreed.
        assertEquals("true", check("ai_scene"))
        AgreementStore.CONFIGS["ai_scene"] = AIAgreementInfo(link = "https://x", sign = AIAgreementInfo.SIGN_AGREED)
        // A config with SIGN_AGREED and no stored flag answers false. The per-user flag key is
        // AI_PRIVACY_AGREE_ + uid + _ + type, here AI_PRIVACY_AGREE_u1_ai_scene.
        assertEquals("false", check("ai_scene"))
        PreferencesUtil.set("AI_PRIVACY_AGREE_u1_ai_scene", true)
        assertEquals("true", check("ai_scene"))
        // With sign 1 the answer is false even though the per-user flag is set.
        AgreementStore.CONFIGS["ai_scene"] = AIAgreementInfo(link = "https://x", sign = 1)
        assertEquals("false", check("ai_scene"))
    }

    @Test
    fun assistantFallsBackToTheLegacyFlagWhenItsInfoIsEnabled() {
        signIn()
        AgreementStore.CONFIGS["ai_assistant"] = AIAgreementInfo(link = "https://x", sign = AIAgreementInfo.SIGN_AGREED)
        // For ai_assistant the plain key, without uid or type, is set. It counts only while the
        // registry holds an assistant info whose flag is true, as the next two checks show.
        PreferencesUtil.set("AI_PRIVACY_AGREE", true)
        assertEquals("false", check("ai_assistant"))
        AssistantRegistry.current = AssistantRegistry.AssistantConfig(AssistantRegistry.AssistantInfo("i1", true))
        assertEquals("true", check("ai_assistant"))
        AssistantRegistry.current = AssistantRegistry.AssistantConfig(AssistantRegistry.AssistantInfo("i1", false))
        assertEquals("false", check("ai_assistant"))
    }

    @Test
    fun activityCheckNeedsAHostAndSavesTheUsersConsent() {
        signIn()
        service.checkAgreementInActivity(RuntimeEnvironment.getApplication(), "ai_scene", callback)
        // An application context is refused with this error at once, with no looper idling.
        assertEquals(listOf("agreement host is unavailable"), results)
        results.clear()
        AgreementStore.CONFIGS["ai_scene"] = AIAgreementInfo(link = "https://x", sign = AIAgreementInfo.SIGN_AGREED, agreementDesc = "Agree?")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        service.checkAgreementInActivity(host, "ai_scene", callback)
        // With a host activity and a config that needs consent, a dialog opens and nothing is
        // reported until its positive button is clicked.
        assertTrue(results.isEmpty())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("true"), results)
        // Accepting stores the per-user flag under the same key the plain check reads.
        assertTrue(PreferencesUtil.getBoolean("AI_PRIVACY_AGREE_u1_ai_scene"))
    }

    @Test
    fun configIsEmptyWhenNoTextIsSet() {
        // A config with only a sign counts as empty; a link alone makes it non-empty.
        assertTrue(AIAgreementInfo(sign = 2).isEmptyConfig())
        assertFalse(AIAgreementInfo(link = "x").isEmptyConfig())
    }
}
