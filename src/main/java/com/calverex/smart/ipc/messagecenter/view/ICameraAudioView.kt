/*
 * View contract for the cloud storage recording screen: playback loading, error messages that may
 * be null, the empty state, event counts per string key, and a nullable cloud banner and status.
 */
package com.calverex.smart.ipc.messagecenter.view

import com.calverex.smart.android.camera.sdk.bean.CloudStatusBean
import com.calverex.smart.ipc.panel.api.playback.banner.CameraCloudBannerBean

/**
 *
 * 云存储录音界面
 */
interface ICameraAudioView {
    fun showPlaybackLoading()
    fun hidePlaybackLoading()
    fun finishActivity()
    fun showErrorMessage(message: String?)
    fun showEmptyView()
    fun showEventCounts(map: Map<String, Long>)
    fun showCloudBanner(banner: CameraCloudBannerBean?)
    fun showCloudStatus(status: CloudStatusBean?)
}
