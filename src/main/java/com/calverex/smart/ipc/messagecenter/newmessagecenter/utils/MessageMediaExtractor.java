/*
 * The kind of media a camera message carries: 100 video, 101 audio, 102 picture, -1 none.
 */
package com.calverex.smart.ipc.messagecenter.newmessagecenter.utils;

import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;

public class MessageMediaExtractor {
    public static int getMediaType(CameraMessageBean bean) {
        if (notEmpty(bean.getAttachVideos())) return 100;
        if (notEmpty(bean.getAttachAudios())) return 101;
        if (notEmpty(bean.getAttachPicList())) return 102;
        return -1;
    }

    private static boolean notEmpty(String[] list) {
        return list != null && list.length > 0;
    }
}
