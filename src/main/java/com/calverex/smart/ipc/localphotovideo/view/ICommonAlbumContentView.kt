/*
 * View contract for displaying a single media content bean.
 */
package com.calverex.smart.ipc.localphotovideo.view

import com.calverex.smart.ipc.localphotovideo.bean.MediaContentBean

interface ICommonAlbumContentView {
    fun showMediaContent(mediaContent: MediaContentBean)
}
