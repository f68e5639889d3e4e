/*
 * Robolectric tests for the tracking-permission service, looked up in ServiceLocator under the
 * name of its abstract class. They follow how a TrackingDecision combines with the stored status
 * and its source, how registered callbacks hear status changes, and how enabled abilities are
 * written to a shared-preferences file. One test reloads the manager and service classes in a
 * fresh class loader to show that the abilities come back from storage. Another shows the prompt
 * dialog on the foreground activity and records the user's answer.
 */
package com.calverex.smart.tracking.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.tracking.permission.api.AbsTrackingPermissionService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ServiceLocator
import unnamed.TrackingDecision
import unnamed.TrackingPermissionManager
import unnamed.TrackingPermissionStatus
import unnamed.TrackingPermissionStatus.GRANTED
import unnamed.TrackingPermissionStatus.NOT_DETERMINED
import unnamed.TrackingStatusSource
import java.util.Locale

/** The tracking-permission service, found by its abstract class name. */
@RunWith(RobolectricTestRunner::class)
class TrackingPermissionServiceImplTest {
    /**
     * Country of the default locale, used as the decision's region in the cases meant to take
     * effect.
     */
    private val here = Locale.getDefault().country
    private fun service() =
        ServiceLocator.getInstance().findService(AbsTrackingPermissionService::class.java.name) as AbsTrackingPermissionService

    @Test
    fun decisionsRespectTheUsersChoice() {
        val service = service()
        // Sets the manager's status directly so the test starts from NOT_DETERMINED with the
        // pre-login source.
        TrackingPermissionManager.setStatus(NOT_DETERMINED, TrackingStatusSource.PRE_LOGIN_DEFAULT)
        val heard = ArrayList<TrackingPermissionStatus>()
        service.registerCallback { heard.add(it) }

        // another country's decision changes nothing
        assertEquals(NOT_DETERMINED, service.initializeStatus(TrackingDecision(false, "ZZ")))
        // With the local region and false, initialization yields GRANTED, while the source stays
        // PRE_LOGIN_DEFAULT.
        assertEquals(GRANTED, service.initializeStatus(TrackingDecision(false, here)))
        assertEquals(TrackingStatusSource.PRE_LOGIN_DEFAULT, service.getStatusSource())
        // A login decision with true resets the status to NOT_DETERMINED and marks it as the login
        // region's default.
        assertEquals(NOT_DETERMINED, service.applyLoginDecision(TrackingDecision(true, here)))
        assertEquals(TrackingStatusSource.LOGIN_REGION_DEFAULT, service.getStatusSource())

        service.updateStatus(GRANTED)
        // Once updateStatus has recorded a user choice, the same login decision leaves GRANTED in
        // place and the source becomes PRIVACY_SETTINGS_USER_CHOICE, so the user's choice wins
        // over the region default.
        assertEquals(GRANTED, service.applyLoginDecision(TrackingDecision(true, here)))
        assertEquals(TrackingStatusSource.PRIVACY_SETTINGS_USER_CHOICE, service.getStatusSource())
        // One notification per change: the grant at initialization, the reset at login and the
        // user's grant. The 'ZZ' decision and the second login decision, which left GRANTED
        // unchanged, added none.
        assertEquals(listOf(GRANTED, NOT_DETERMINED, GRANTED), heard)

        service.setAttributionEnabled(true)
        assertTrue(service.isAnyAbilityEnabled())
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(ThingSecurityPreferenceGlobalUtil.FILE, Context.MODE_PRIVATE)
        // Enabled abilities are stored as a string under 'tracking_permission_enabled_abilities'.
        // With only attribution on it reads 'attribution'; with nothing on it becomes the empty
        // string rather than being removed.
        assertEquals("attribution", prefs.getString("tracking_permission_enabled_abilities", null))
        service.setAttributionEnabled(false)
        assertFalse(service.isAnyAbilityEnabled())
        assertEquals("", prefs.getString("tracking_permission_enabled_abilities", null))
    }

    @Test
    fun enabledAbilitiesSurviveARestart() {
        service().setAttributionEnabled(true)
        // a restart: the manager and the service are loaded afresh
        val fresh = setOf(TrackingPermissionManager::class.java.name, TrackingPermissionServiceImpl::class.java.name)
        // A child-first loader for just the two named classes. It defines them again from their
        // class-file bytes, so their static state starts afresh, while every other name goes to
        // the parent. findLoadedClass keeps a repeated request from defining the same class twice.
        val restart = object : ClassLoader(javaClass.classLoader) {
            override fun loadClass(name: String, resolve: Boolean): Class<*> =
                if (name !in fresh) super.loadClass(name, resolve)
                else findLoadedClass(name) ?: parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes()
                    .let { defineClass(name, it, 0, it.size) }
        }
        val restarted = restart.loadClass(TrackingPermissionServiceImpl::class.java.name).getDeclaredConstructor().newInstance()
        // This holds only if the freshly loaded service reads the ability back from the
        // preferences written above.
        assertTrue((restarted as AbsTrackingPermissionService).isAnyAbilityEnabled())
    }

    @Test
    fun promptShowsOnTheForegroundActivityAndStoresTheAnswer() {
        val service = service()
        Robolectric.buildActivity(Activity::class.java).setup()
        service.showAttDialog(TrackingDecision(false, here))
        // With false, no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog())

        service.showAttDialog(TrackingDecision(true, here))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // AlertDialog delivers button clicks through a posted message, so the main looper is idled
        // before the stored answer is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The negative button stores DENIED, with PROMPT_USER_CHOICE as the source.
        assertEquals(TrackingPermissionStatus.DENIED, service.getLoginStatus())
        assertEquals(TrackingStatusSource.PROMPT_USER_CHOICE, service.getStatusSource())
    }
}
