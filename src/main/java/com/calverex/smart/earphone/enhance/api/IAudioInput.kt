/*
 * Contract for an audio source with lifecycle hooks, an optional parameter map, and attachment
 * points for a receiver and for error and audio listeners.
 */
package com.calverex.smart.earphone.enhance.api

import unnamed.RecordCallback.AudioListener
import unnamed.RecordCallback.ErrorListener

interface IAudioInput {

    fun onStart()

    fun onStop()

    fun onResume()

    fun onPause()

    fun configure(params: HashMap<Any, Any>?)

    fun onDestroy()

    fun setReceiver(receiver: IAudioReceiver)

    fun setErrorListener(listener: ErrorListener)

    fun setAudioListener(listener: AudioListener)

    fun close()
}
