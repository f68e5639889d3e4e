/*
 * Playback-style contract for a spectrum instance. prepare, play, pause and stop can throw
 * IllegalAccessException, and prepare can also throw IllegalStateException. release and getSource
 * declare no exceptions.
 */
package com.calverex.smart.audiospectrum.api;

public interface IAudioSpectrumInstance {
    void prepare() throws IllegalStateException, IllegalAccessException;

    void play() throws IllegalAccessException;

    void pause() throws IllegalAccessException;

    void stop() throws IllegalAccessException;

    void release();

    String getSource();
}
