/*
 * The AI-toy call screen; its body (the RTC call view) is not part of this version.
 */
package com.calverex.smart.ai.toy.call.ui

import android.app.Activity

class AiToyCallActivity : Activity()
