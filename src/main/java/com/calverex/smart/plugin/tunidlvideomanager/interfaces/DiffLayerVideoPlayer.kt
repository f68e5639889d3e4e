/*
 * Video player that adds a controller, its own view, metadata and progress listeners and an
 * object-fit setting to the base player.
 */
package com.calverex.smart.plugin.tunidlvideomanager.interfaces

import android.view.View

import unnamed.VideoController

interface DiffLayerVideoPlayer : IGZLVideoPlayer {

    var controller: VideoController?
    val playerView: View
    fun setOnMetadataLoadListener(listener: OnMetadataLoadListener)
    fun setOnVideoProgressListener(listener: OnVideoProgressListener?)
    fun setObjectFit(objectFit: String)
}
