package com.calverex.smart.earphone.enhance

import android.os.Bundle
import com.calverex.smart.earphone.enhance.bean.RecordingState
import com.calverex.smart.earphone.enhance.executor.CallbackKeeper
import com.calverex.smart.earphone.enhance.record.RecordBackgroundService
import com.calverex.smart.earphone.enhance.strategy.statechange.StrategyMapping
import com.calverex.smart.earphone.enhance.strategy.statechange.impl.Idle2RecordingStrategy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SessionLifecycleRegistry

/** Issue 10 J15: login/logout fan-out to the session observers; J16: the IDLE -> RECORDING strategy. */
@RunWith(RobolectricTestRunner::class)
class EarphoneEnhanceTest {
    private val calls = mutableListOf<String>()

    private fun observer(name: String, fails: Boolean) = object : SessionLifecycleRegistry.Observer {
        override fun onLogin() {
            calls += "$name:login"
            if (fails) throw IllegalStateException("broken")
        }

        override fun onLogout() {
            calls += "$name:logout"
            if (fails) throw IllegalStateException("broken")
        }
    }

    @After
    fun clear() = SessionLifecycleRegistry.observers.clear()

    @Test
    fun everyObserverHearsLoginAndLogoutEvenWhenOneThrows() {
        SessionLifecycleRegistry.observers += observer("o1", fails = true)
        SessionLifecycleRegistry.observers += observer("o2", fails = false)
        val app = UserSessionModuleApp()
        app.invokeEvent("session", Bundle().apply { putBoolean("login", true) })
        app.invokeEvent("session", null)
        app.invokeEvent("session", Bundle())
        assertEquals(listOf("o1:login", "o2:login", "o1:logout", "o2:logout", "o1:logout", "o2:logout"), calls)
    }

    @Test
    fun startingToRecordAnswersTheStartCommandAndStartsTheRecorder() {
        val mapping = Idle2RecordingStrategy::class.java.getAnnotation(StrategyMapping::class.java)!!
        assertEquals(RecordingState.IDLE, mapping.from)
        assertEquals(RecordingState.RECORDING, mapping.to)

        CallbackKeeper.keep("dev1", "start", object : CallbackKeeper.Callback {
            override fun onSuccess() {
                calls += "started"
            }
        })
        val before = RecordBackgroundService.starts
        Idle2RecordingStrategy("dev1").run()
        Idle2RecordingStrategy("dev2").run()
        assertEquals(listOf("started"), calls)
        assertEquals(before + 2, RecordBackgroundService.starts)
    }
}
