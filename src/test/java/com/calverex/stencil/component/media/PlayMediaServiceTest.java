/*
 * Robolectric tests that drive the media service with alert intents and watch the shadows of the
 * vibrator, media player and audio manager. Each intent carries a sound URI, a shake flag and a
 * vibration pattern. The service hands playback to a player thread, so the tests poll with await
 * until vibration or playback shows up. They cover a normal alert, an unplayable task followed by
 * one that vibrates, and a task refused audio focus followed by a granted one, and they check that
 * onDestroy clears the executor and the queue.
 */
package com.calverex.stencil.component.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

/** The media service, started as an Android Service, plays queued alerts one at a time. */
@RunWith(RobolectricTestRunner.class)
public class PlayMediaServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Extras use the service's intent keys. The pattern {0, 200} means a 0 ms delay, then 200 ms
     * of vibration.
     */
    private Intent alert(String uri, int shake) {
        return new Intent(app, PlayMediaService.class).putExtra("INTENT_MEDIA_PLAY", uri)
                .putExtra("INTENT_MEDIA_SHAKE", shake).putExtra("INTENT_MEDIA_PATTERN", new long[]{0, 200});
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, then asserts once more so that a timeout
     * fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void playsAndVibratesAStartedAlert() throws Exception {
        String uri = "file:///alert.mp3";
        // Registers the URI with the shadow media player as a 60-second clip with no preparation
        // delay, so it can be prepared. The file in the second test has no such entry.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, android.net.Uri.parse(uri)),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ((AudioManager) app.getSystemService(AudioManager.class)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // startService only records the intent; the service itself is built from that recorded
        // intent below.
        app.startService(alert(uri, 1));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlayMediaService.class.getName(), started.getComponent().getClassName());
        // create and then startCommand(flags 0, startId 1) run the service's lifecycle as the
        // system would.
        PlayMediaService service = Robolectric.buildService(PlayMediaService.class, started).create().startCommand(0, 1).get();
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Vibrator.class));
        await(vibrator::isVibrating);
        assertArrayEquals(new long[]{0, 200}, vibrator.getPattern());
        // A repeat of −1 means the pattern plays once.
        assertEquals(-1, vibrator.getRepeat());
        // Playback starts on the player thread, so the test waits for that thread's media player
        // to be playing.
        await(() -> service.playerThread.mediaPlayer != null && service.playerThread.mediaPlayer.isPlaying());
        service.onDestroy();
        // onDestroy drops the executor and the queue, leaving both fields null.
        assertNull(service.executor);
        assertNull(service.mediaQueue);
    }

    @Test
    public void aTaskThatCannotPlayIsReleasedAndTheNextOnePlays() throws Exception {
        PlayMediaService service = Robolectric.buildService(PlayMediaService.class).create().get();
        // The first task names a file the shadow player does not know, so it cannot play. The
        // second has no sound but shake 1.
        service.onStartCommand(alert("file:///missing.mp3", 0), 0, 1);
        service.onStartCommand(alert(null, 1), 0, 2);
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Vibrator.class));
        await(vibrator::isVibrating);
        // Both tasks have left the queue and the player is busy with the second, so the failed
        // first task did not block it.
        await(() -> service.mediaQueue.isEmpty() && service.playerBusy.get());
        service.onDestroy();
    }

    @Test
    public void aRequestRefusedAudioFocusDoesNotBlockTheNextOne() throws Exception {
        ShadowAudioManager audio = shadowOf((AudioManager) app.getSystemService(AudioManager.class));
        // Only the next focus request is refused.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        PlayMediaService service = Robolectric.buildService(PlayMediaService.class).create().get();
        service.onStartCommand(alert(null, 1), 0, 1);
        // An abandoned focus listener shows that the refused task gave up its focus request.
        await(() -> audio.getLastAbandonedAudioFocusListener() != null);
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        service.onStartCommand(alert(null, 1), 0, 2);
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Vibrator.class));
        // Vibration from the second, granted task shows the refused one did not leave the player
        // stuck.
        await(vibrator::isVibrating);
        service.onDestroy();
    }
}
