/*
 * Renderer contract: configure it with an optional Surface and optional video and audio formats,
 * swap the formats with updateFormat, feed frames to render together with a buffered position in
 * microseconds, check isReady, and finally call release.
 */
package com.calverex.smart.transcode.render;

import android.media.MediaFormat;
import android.view.Surface;

import androidx.annotation.Nullable;

import unnamed.RenderFrame;

public interface Renderer {

    /**
     * Mutable holder of public long counters for frame timing and counts.
     */
    final class RenderStats {
        public long firstPtsUs;
        public long lastPtsUs;
        public long durationUs;
        public long frameCount;
        public long decodeTimeUs;
        public long renderTimeUs;
    }

    void render(@Nullable RenderFrame frame, long bufferedPositionMicro);

    void updateFormat(@Nullable MediaFormat videoFormat, @Nullable MediaFormat audioFormat);

    boolean isReady();

    void configure(@Nullable Surface surface, @Nullable MediaFormat videoFormat, @Nullable MediaFormat audioFormat);

    void release();

}
