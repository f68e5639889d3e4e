/*
 * Stand-in for the timer and alarm screens that TimerModuleApp opens (their content is not part of
 * this version): each screen shows its title (the route's screen) and the extras it was opened with.
 */
package com.calverex.smart.timer.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

open class TimerScreen : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        setContentView(TextView(this).apply {
            text = extras?.keySet()?.sorted()?.joinToString("\n", "${this@TimerScreen.javaClass.simpleName}\n") { "$it=${extras.get(it)}" }
                ?: this@TimerScreen.javaClass.simpleName
        })
    }
}

class TimerActivity : TimerScreen()
class TimerSettingActivity : TimerScreen()
class TimerOptionActivity : TimerScreen()
class NewDpTimerActivity : TimerScreen()
class BleAlarmActivity : TimerScreen()
class BleAlarmSettingActivity : TimerScreen()
class MeshAlarmActivity : TimerScreen()
