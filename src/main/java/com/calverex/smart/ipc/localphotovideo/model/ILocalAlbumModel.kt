/*
 * Declares what an album panel model offers on top of IPanelModel: connecting, reading album data
 * and the media list, moving and deleting entries, refreshing, cancelling downloads, and reporting
 * connection and SD card state.
 */
package com.calverex.smart.ipc.localphotovideo.model

import com.calverex.smart.camera.base.model.IPanelModel
import com.calverex.smart.ipc.localphotovideo.bean.IMediaBean
import com.calverex.smart.ipc.localphotovideo.bean.LocalAlbumData

interface ILocalAlbumModel : IPanelModel {
    fun connect()

    fun getAlbumData(): LocalAlbumData?

    fun cancelDownload()

    fun getMediaList() : ArrayList<IMediaBean>

    fun moveItem(from : Int, to : Int)

    /**
     * delete files
     * @param filenames
     */
    fun deleteFiles(filenames : List<String>)

    fun refreshList()

    fun isConnecting() : Boolean

    fun isSdCardReady() : Boolean

    /**
     * get sd card status
     */
    fun stateSDCard() : Int

}
