/*
 * The PCM format that a file input decodes to: 16 kHz, mono, 16 bit. buildOutputParams gives a new
 * parameter map on each call.
 */
package com.calverex.smart.audio.file.input.util;

import java.util.HashMap;

public class FileInputOutputCodecConfig {
    public static final String SAMPLE_RATE = "sampleRate";
    public static final String CHANNEL_COUNT = "channelCount";
    public static final String BITS_PER_SAMPLE = "bitsPerSample";

    private final int sampleRate = 16000;
    private final int channelCount = 1;
    private final int bitsPerSample = 16;

    public HashMap<Object, Object> buildOutputParams() {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(SAMPLE_RATE, sampleRate);
        params.put(CHANNEL_COUNT, channelCount);
        params.put(BITS_PER_SAMPLE, bitsPerSample);
        return params;
    }
}
