/*
 * Stand-in for the media pipeline's native image frame (the native library can't be had here):
 * a frame with its timestamp that knows whether it was closed.
 */
package com.calverex.smart.mediapipe.api;

public class ThingNativeFrame {
    private final long timestampUs;
    public boolean closed;

    public ThingNativeFrame(long timestampUs) {
        this.timestampUs = timestampUs;
    }

    public long getTimestampUs() {
        return timestampUs;
    }

    public void close() {
        closed = true;
    }
}
