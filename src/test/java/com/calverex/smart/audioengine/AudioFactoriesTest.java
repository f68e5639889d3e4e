/*
 * Tests two factories. FFmpegFileInputFactory builds a file input holding the path, the receiver
 * and output params equal to those of a fresh FileInputOutputCodecConfig.
 * ThingAudioControllerManager returns a new CameraAudioController for the device id on every call.
 */
package com.calverex.smart.audioengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.calverex.smart.audio.file.input.impl.FFmpegFileInput;
import com.calverex.smart.audio.file.input.impl.FFmpegFileInputFactory;
import com.calverex.smart.audio.file.input.util.FileInputOutputCodecConfig;
import com.calverex.smart.earphone.enhance.api.IAudioFileImporterReceiver;

import org.junit.Test;

/** The audio factories. */
public class AudioFactoriesTest {
    @Test
    public void fileInputGetsItsFileReceiverAndAFreshCopyOfTheOutputParams() {
        // An empty anonymous receiver; only its identity is checked.
        IAudioFileImporterReceiver receiver = new IAudioFileImporterReceiver() {
        };
        FFmpegFileInput a = FFmpegFileInputFactory.createFileInput("/data/a.m4a", receiver);
        FFmpegFileInput b = FFmpegFileInputFactory.createFileInput("/data/b.m4a", receiver);
        assertEquals("/data/a.m4a", a.filePath);
        assertSame(receiver, a.receiver);
        // The default output params give a sample rate of 16000 and a channel count of 1.
        assertEquals(new FileInputOutputCodecConfig().buildOutputParams(), a.outputParams);
        assertEquals(16000, a.outputParams.get(FileInputOutputCodecConfig.SAMPLE_RATE));
        // Clearing a's params leaves b's channel count at 1, so the two inputs do not share one
        // map.
        a.outputParams.clear();
        assertEquals(1, b.outputParams.get(FileInputOutputCodecConfig.CHANNEL_COUNT));
    }

    @Test
    public void everyCallMakesItsOwnControllerForTheDevice() {
        CameraAudioController first = (CameraAudioController) ThingAudioControllerManager.createAudioController("d");
        CameraAudioController second = (CameraAudioController) ThingAudioControllerManager.createAudioController("d");
        // The same device id still yields two distinct controllers, each holding that id.
        assertNotSame(first, second);
        assertEquals("d", first.deviceId);
        assertEquals("d", second.deviceId);
    }
}
