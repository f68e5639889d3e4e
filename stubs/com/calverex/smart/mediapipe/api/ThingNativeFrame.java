/*
 * Stand-in for the media pipeline's native image frame (the native library can't run here): a
 * frame with a timestamp that is released once on close.
 */
package com.calverex.smart.mediapipe.api;

public class ThingNativeFrame implements AutoCloseable {
    private final long timestampUs;
    private boolean closed;

    public ThingNativeFrame(long timestampUs) {
        this.timestampUs = timestampUs;
    }

    public long getTimestampUs() {
        return timestampUs;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
