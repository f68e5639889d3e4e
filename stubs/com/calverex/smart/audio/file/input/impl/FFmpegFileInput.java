/*
 * Stand-in for the FFmpeg-backed audio file input (native FFmpeg can't run here): it keeps the
 * file, the receiver and the output parameters it was created with and decodes nothing.
 */
package com.calverex.smart.audio.file.input.impl;

import com.calverex.smart.earphone.enhance.api.IAudioFileImporterReceiver;

import java.util.HashMap;

public class FFmpegFileInput {
    public final String filePath;
    public final IAudioFileImporterReceiver receiver;
    public final HashMap<Object, Object> outputParams;

    public FFmpegFileInput(String filePath, IAudioFileImporterReceiver receiver, HashMap<Object, Object> outputParams) {
        this.filePath = filePath;
        this.receiver = receiver;
        this.outputParams = outputParams;
    }
}
