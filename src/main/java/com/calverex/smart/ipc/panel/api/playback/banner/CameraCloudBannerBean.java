/*
 * The cloud-storage banner of a camera page.
 */
package com.calverex.smart.ipc.panel.api.playback.banner;

public class CameraCloudBannerBean {
}
