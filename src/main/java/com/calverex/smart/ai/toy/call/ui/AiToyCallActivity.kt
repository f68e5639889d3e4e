/*
 * Stand-in for the AI-toy call screen (its body, the RTC call view, is not part of this version):
 * the call route opens it.
 */
package com.calverex.smart.ai.toy.call.ui

import android.app.Activity

class AiToyCallActivity : Activity()
