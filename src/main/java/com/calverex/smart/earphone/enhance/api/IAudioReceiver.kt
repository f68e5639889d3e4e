/*
 * Declares no members; implementing it only marks a type as this.
 */
package com.calverex.smart.earphone.enhance.api

interface IAudioReceiver
