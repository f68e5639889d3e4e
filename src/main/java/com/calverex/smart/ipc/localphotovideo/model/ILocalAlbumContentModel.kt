package com.calverex.smart.ipc.localphotovideo.model

import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.DraweeView
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import com.calverex.smart.ipc.localphotovideo.bean.LocalAlbumBean
import com.calverex.smart.ipc.localphotovideo.bean.MediaContentBean

/**
 * Contract for one album's media: thumbnails, download and playback. Results come back through the
 * passed callbacks rather than as return values.
 */
interface ILocalAlbumContentModel {
    /**
     * get p2p
     */
    fun getP2PCamera(): IThingSmartCameraP2P<Any>

    /**
     * download
     * @param bean  media to download
     * @param callBack request progress info when downloading .
     * @param finishCallBack download callback
     */
    fun downloadMedia(bean: MediaContentBean, callBack: OperationDelegateCallBack, finishCallBack: OperationDelegateCallBack)

    /**
     * load thumbnail
     * @param albumName  album name
     * @param ig  Target
     * @param bean  [com.calverex.smart.ipc.localphotovideo.bean.MediaContentBean]
     */
    fun loadThumbnail(albumName: String,  ig: DraweeView<GenericDraweeHierarchy>?, bean: MediaContentBean)

    /**
     * stop preview background or if playing video/voice
     * @param callBack operation result
     */
    fun stopPreview(callBack: OperationDelegateCallBack)

    /**
     * start play album media
     * @param mediaBean  LocalAlbumBean
     */
    fun startPlayAlbumFile(mediaBean: LocalAlbumBean)

    /**
     * pause play album media
     * @param callBack OperationDelegateCallBack
     */
    fun pausePlayAlbumFile(callBack: OperationDelegateCallBack)

    /**
     * resume play album media
     * @param callBack OperationDelegateCallBack
     */
    fun resumePlayAlbumFile(callBack: OperationDelegateCallBack)

    /**
     * stop play album media
     * @param callBack OperationDelegateCallBack
     */
    fun stopPlayAlbumFile(callBack: OperationDelegateCallBack)


    /**
     * Takes no callback and returns nothing, so callers get no confirmation that a running
     * download stopped.
     */
    fun cancelDownload()

    /**
     * The bean is nullable, so implementations must return an answer for null rather than throw.
     */
    fun isDownloaded(bean: MediaContentBean?): Boolean

}
