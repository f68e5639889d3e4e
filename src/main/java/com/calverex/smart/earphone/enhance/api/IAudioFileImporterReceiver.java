/*
 * Receives what an audio file input decodes.
 */
package com.calverex.smart.earphone.enhance.api;

public interface IAudioFileImporterReceiver {
}
