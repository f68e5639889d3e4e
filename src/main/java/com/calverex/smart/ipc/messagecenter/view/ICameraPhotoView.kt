/*
 * View contract for the cloud album screen: closing the activity, error messages that may be null,
 * the empty state, and a nullable cloud banner and cloud status.
 */
package com.calverex.smart.ipc.messagecenter.view

import com.calverex.smart.android.camera.sdk.bean.CloudStatusBean
import com.calverex.smart.ipc.panel.api.playback.banner.CameraCloudBannerBean

/**
 *
 * 云相册界面
 */
interface ICameraPhotoView {
    fun finishActivity()
    fun showErrorMessage(message: String?)
    fun showEmptyView()
    fun showCloudBanner(banner: CameraCloudBannerBean?)
    fun showCloudStatus(status: CloudStatusBean?)
}
