/*
 * Started service that queues play requests arriving as intents and plays them one at a time, with
 * optional vibration. onStartCommand turns each intent into a MediaTask on mediaQueue.
 * MediaPlayerThread runs on the executor, builds a Looper and Handler, and then launches
 * QueueDispatcher on the second pool thread. The dispatcher takes each task, waits until it can
 * flip playerBusy from false to true under lock, and posts the task to the handler. releasePlayer
 * clears playerBusy and notifies the dispatcher after completion, error, focus loss or a timed
 * release. onDestroy quits the looper and shuts the pool down.
 */
package com.calverex.stencil.component.media;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Logger;

/**
 * 播放媒体服务
 *
 */
public class PlayMediaService extends Service {
    public ExecutorService executor;

    /**
     * True while a task owns the player; the dispatcher sets it and only releasePlayer clears it.
     */
    public AtomicBoolean playerBusy;
    /**
     * Monitor guarding the wait/notify handoff on playerBusy.
     */
    public Object lock;
    /**
     * Unbounded FIFO of pending requests, filled by onStartCommand.
     */
    public LinkedBlockingQueue<MediaTask> mediaQueue;
    public MediaPlayerThread playerThread;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Two threads: one is held by MediaPlayerThread inside Looper.loop, and the other runs
        // QueueDispatcher.
        executor = Executors.newFixedThreadPool(2);
        playerBusy = new AtomicBoolean(false);
        mediaQueue = new LinkedBlockingQueue<>();
        lock = new Object();
        // start media player thread
        playerThread = new MediaPlayerThread(this);
        // MediaPlayerThread starts the dispatcher itself once its Handler exists.
        executor.execute(playerThread);
        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (null != playerThread) {
                if (null != playerThread.handler) {
                    // Drops queued play messages and pending delayed releases before the looper
                    // stops.
                    playerThread.handler.removeCallbacksAndMessages(null);
                }
                if (null != playerThread.looper) {
                    // Ends Looper.loop so the pool thread running MediaPlayerThread can return.
                    playerThread.looper.quit();
                }
                // Stops playback, cancels vibration, abandons audio focus and clears playerBusy.
                playerThread.releasePlayer();
            }
            if (null != executor) {
                executor.shutdownNow();
                executor = null;
            }
            if (null != mediaQueue) {
                mediaQueue.clear();
                mediaQueue = null;
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            String playUri = intent.getStringExtra("INTENT_MEDIA_PLAY");
            try {
                // Missing extras fall back to no vibration, no looping and a null pattern; playUri
                // may be null, in which case no sound is played.
                mediaQueue.put(new MediaTask(
                        playUri,
                        intent.getIntExtra("INTENT_MEDIA_SHAKE", 0),
                        intent.getBooleanExtra("INTENT_MEDIA_LOOP", false),
                        intent.getBooleanExtra("INTENT_MEDIA_SHAKE_LOOP", false),
                        intent.getLongArrayExtra("INTENT_MEDIA_PATTERN")
                ));
            } catch (InterruptedException e) {
                Logger.info(PlayMediaService.class.getSimpleName(), e.getMessage());
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Hands queued tasks to the player thread one at a time. take blocks until a request arrives,
     * and the inner loop then claims playerBusy, waiting on lock until releasePlayer frees it.
     * wait gives up the monitor, and the condition is checked again after each wake-up.
     */
    public final class QueueDispatcher implements Runnable {
        @Override
        public final void run() {
            try {
                while (!Thread.interrupted()) {
                    MediaTask task = mediaQueue.take();
                    synchronized (PlayMediaService.this.lock) {
                        while (!playerBusy.compareAndSet(false, true)) {
                            lock.wait();
                        }
                    }
                    // Playback runs on the Looper thread, never on the dispatcher thread.
                    Message msg = playerThread.handler.obtainMessage(MediaPlayerThread.MSG_PLAY_ALERT, task);
                    playerThread.handler.sendMessage(msg);
                }
            } catch (Exception e) {
                Logger.info(PlayMediaService.class.getSimpleName(), e.getMessage());
            }
        }
    }

    /**
     * Owns the MediaPlayer, the Vibrator and the audio focus. All playback starts from its
     * Handler, and every path that ends a task goes through releasePlayer.
     */
    public final class MediaPlayerThread implements Runnable,
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener,
            MediaPlayer.OnPreparedListener {

        static final int MSG_PLAY_ALERT = 1;

        public final PlayMediaService service;
        public final AudioManager audioManager;
        public MediaPlayer mediaPlayer;
        public Vibrator vibrator;
        public boolean shakeEnabled;
        public Handler handler;
        public Looper looper;
        // Release run on the Looper thread; removed by releasePlayer so a stale one cannot end a later task.
        private final Runnable releaseTask = () -> releasePlayer();

        public MediaPlayerThread(PlayMediaService service) {
            this.service = service;
            this.audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        }

        /**
         * Each step is guarded so it can run when nothing is playing. Clearing playerBusy and
         * notifying lock is what lets QueueDispatcher send the next task.
         */
        public final void releasePlayer() {
            if (null != handler) {
                handler.removeCallbacks(releaseTask);
            }
            if (null != mediaPlayer) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                } catch (Exception e) {
                    Logger.warn(PlayMediaService.class.getSimpleName(), "destroyMediaPlayer failed", e);
                }
            }
            // Vibration is cancelled only when the most recent task enabled it.
            if (shakeEnabled) {
                if (null != vibrator) {
                    vibrator.cancel();
                    vibrator = null;
                }
            }
            synchronized (PlayMediaService.this.lock) {
                playerBusy.set(false);
                lock.notifyAll();
            }
            if (null != audioManager) {
                audioManager.abandonAudioFocus(focusListener);
            }
        }

        @Override
        public final void onPrepared(MediaPlayer mp) {

        }

        @Override
        public final void onCompletion(MediaPlayer mp) {
            releasePlayer();
        }

        @Override
        public final boolean onError(MediaPlayer mp, int what, int extra) {
            Logger.info(PlayMediaService.class.getSimpleName(), "onError");
            releasePlayer();
            // Returning false reports the error to MediaPlayer as unhandled.
            return false;
        }

        /**
         * Every kind of focus loss, including transient and duckable ones, ends the task instead
         * of pausing it or lowering its volume.
         */
        public final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
            if (AudioManager.AUDIOFOCUS_LOSS == focusChange) {
                handler.post(releaseTask);
            } else if (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT == focusChange) {
                handler.post(releaseTask);
            } else if (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK == focusChange) {
                handler.post(releaseTask);
            }
        };

        @Override
        public final void run() {
            // Creates a Looper for this pool thread so the Handler below delivers its messages
            // here.
            Looper.prepare();
            looper = Looper.myLooper();
            handler = new Handler(looper) {
                @Override
                public final void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_PLAY_ALERT:
                            MediaTask task = (MediaTask) msg.obj;
                            // A request result of 1 counts as focus granted.
                            boolean focus = 1 == audioManager.requestAudioFocus(
                                    focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                            if (focus && null != task) {
                                try {
                                    String playUri = task.playUri;
                                    // Only a shake value of 1 turns on vibration.
                                    shakeEnabled = 1 == task.shake;

                                    // Sound plays only when the ring stream volume is non-zero and
                                    // a URI is given; otherwise the task may still vibrate.
                                    boolean play = audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0
                                            && !TextUtils.isEmpty(playUri);
                                    if (play) {
                                        mediaPlayer = new MediaPlayer();
                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        mediaPlayer.setOnCompletionListener(MediaPlayerThread.this);
                                        mediaPlayer.setOnErrorListener(MediaPlayerThread.this);
                                        mediaPlayer.setOnPreparedListener(MediaPlayerThread.this);
                                        mediaPlayer.setVolume(1, 1);
                                        mediaPlayer.setDataSource(service, Uri.parse(playUri));
                                        // prepare is synchronous, so the Looper thread blocks
                                        // while the source loads; a failure lands in the catch
                                        // below.
                                        mediaPlayer.prepare();
                                        mediaPlayer.setLooping(task.loop);
                                        mediaPlayer.start();
                                    }

                                    if (shakeEnabled) {
                                        boolean shakeLoop = task.shakeLoop;
                                        long[] pattern = task.pattern;
                                        vibrator = (Vibrator) PlayMediaService.this.getSystemService(Service.VIBRATOR_SERVICE);
                                        // Repeat index 0 replays the pattern from its start until
                                        // cancelled, and -1 plays it once.
                                        vibrator.vibrate(pattern, (shakeLoop) ? 0 : -1);
                                    }

                                    // With no MediaPlayer there is no completion callback, so a
                                    // delayed release frees the player: after 3000 ms when
                                    // vibrating, and at once otherwise. A repeating vibration is
                                    // cut off at that point.
                                    if (!play) {
                                        handler.postDelayed(
                                                releaseTask,
                                                shakeEnabled ? 3000L : 0L);
                                    }

                                } catch (Exception e) {
                                    // Releasing after any setup failure keeps playerBusy from
                                    // staying set and blocking the dispatcher.
                                    Logger.info(PlayMediaService.class.getSimpleName(), e.getMessage());
                                    releasePlayer();
                                }
                            } else {
                                releasePlayer();
                            }
                            break;
                        default:
                            break;
                    }
                }
            };

            try {
                // The dispatcher starts only now, after handler is assigned, so it never posts to
                // a null handler.
                if (null != executor) {
                    executor.execute(new QueueDispatcher());
                }
            } catch (Throwable t) {
                Logger.error(PlayMediaService.class.getSimpleName(), "execute MediaSender error", t);
            }

            // Blocks this thread processing messages until onDestroy quits the looper.
            Looper.loop();
        }

    }

    /**
     * One queued request: the URI to play, a shake flag (1 means vibrate), whether the sound
     * loops, whether the vibration pattern repeats, and the pattern itself.
     */
    public final class MediaTask {
        public String playUri;
        public int shake;
        public boolean loop;
        public boolean shakeLoop;
        public long pattern[];

        MediaTask(String playUri, int shake, boolean loop, boolean shakeLoop, long[] pattern) {
            this.playUri = playUri;
            this.shake = shake;
            this.loop = loop;
            this.shakeLoop = shakeLoop;
            this.pattern = pattern;
        }
    }

}
