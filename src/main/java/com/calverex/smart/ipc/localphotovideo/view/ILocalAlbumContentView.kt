/*
 * View contract for a local album content screen: content info, loading and refresh states, the
 * selected count and delete results, plus the shared media content display.
 */
package com.calverex.smart.ipc.localphotovideo.view

import unnamed.AlbumContentInfo

interface ILocalAlbumContentView : ICommonAlbumContentView {
    fun showContentInfo(contentInfo: AlbumContentInfo)
    fun onRefreshComplete()
    fun showEmptyView()
    fun showLoading()
    fun dismissProgress()
    fun hideLoading()
    fun refreshContent()
    fun showSelectedCount(count: Int)
    fun onDeleteSuccess()
    fun onDeleteFailed()
}
