/*
 * Receives the audio of an IAudioInput.
 */
package com.calverex.smart.earphone.enhance.api

interface IAudioReceiver
