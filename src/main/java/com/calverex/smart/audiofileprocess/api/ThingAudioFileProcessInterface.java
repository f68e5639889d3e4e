/*
 * Audio file processing contract that @Keep shields from code shrinking. Its lifecycle calls are
 * create, run, cancel and destroy. run takes input and output paths, a start and end time in
 * milliseconds, a target sample rate and channel count, and an optional progress listener. It is
 * declared to return a non-null ProcessResult.
 */
package com.calverex.smart.audiofileprocess.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public interface ThingAudioFileProcessInterface {
    void cancel();

    int create();

    void destroy();

    @NonNull
    ProcessResult run(
            @NonNull String inFile,
            @NonNull String outFile,
            int startMs,
            int endMs,
            int targetSampleRate,
            int targetChannelCount,
            @Nullable ProgressListener listener);

    interface ProgressListener {
    }

    final class ProcessResult {
    }
}
