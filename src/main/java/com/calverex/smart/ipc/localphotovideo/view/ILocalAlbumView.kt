/*
 * View contract for a local album list: album info, the media list, loading state, the selected
 * count, refresh, and delete success or failure callbacks.
 */
package com.calverex.smart.ipc.localphotovideo.view

import com.calverex.smart.ipc.localphotovideo.bean.IMediaBean
import unnamed.AlbumInfo

interface ILocalAlbumView {
    fun showAlbumInfo(albumInfo: AlbumInfo)
    fun showMediaList(mediaList: List<IMediaBean>)
    fun showLoading()
    fun hideLoading()
    fun showSelectedCount(count: Int)
    fun refreshAlbum()
    fun onDeleteSuccess()
    fun onDeleteFailed()
}
