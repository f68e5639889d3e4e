/*
 * Playback contract covering the data source, transport controls, speed, volume, mute, loop and
 * autoplay settings, plus state queries for buffering, preparation, completion, errors, release
 * and full screen. seekTo and the second start overload both take an msec offset.
 */
package com.calverex.smart.plugin.tunidlvideomanager.interfaces

interface IGZLVideoPlayer {

    fun setDataSource(url: String?)
    val duration: Int
    fun isSeekable(): Boolean
    fun getBufferPercentage(): Int
    fun start()
    fun pause()
    fun stop()
    fun reset()
    fun seekTo(msec: Int)
    fun getCurrentPosition(): Int
    fun setSpeed(speed: Float)
    fun isPlaying(): Boolean
    fun isBuffering(): Boolean
    fun setMute(isMute: Boolean)
    fun setVolume(volume: Int)
    fun setLoop(loop: Boolean)
    fun isPaused(): Boolean
    fun release()
    fun isStarted(): Boolean
    fun isLive(): Boolean
    fun setAutoPlay(autoPlay: Boolean)
    fun isMuted(): Boolean
    fun getMaxVolume(): Int
    fun getVolume(): Int
    fun isLooping(): Boolean
    fun isAutoPlay(): Boolean
    fun isReady(): Boolean
    fun isReleased(): Boolean
    fun isPrepared(): Boolean
    fun isCompleted(): Boolean
    fun isError(): Boolean
    fun isFullScreen(): Boolean
    fun start(msec: Int)
}
